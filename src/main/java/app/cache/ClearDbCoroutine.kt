/*
 * Removes a fixed set of seven stored preferences, one key at a time, through
 * DataStore.deleteResult.
 */
package app.cache

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Each removal is its own edit, so a failure partway leaves the earlier keys already removed.
 */
suspend fun DataStore.clearDB() {
    deleteResult(stringPreferencesKey("KEY"))
    deleteResult(stringPreferencesKey("KEY_BIOMETRIC"))
    deleteResult(booleanPreferencesKey("IS_BIOMETRIC_REGISTERED"))
    deleteResult(stringPreferencesKey("ACTUAL_FACILITY"))
    deleteResult(stringPreferencesKey("SECURITY_CONTROL"))
    deleteResult(stringPreferencesKey("_WIDGETS"))
    deleteResult(stringPreferencesKey("TIME_ZONE_ID"))
}
