/*
 * Stores the time zone ID under a global, not per-user, preference key.
 */
package profile

import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun ProfileViewModel.saveTimeZoneCoroutine(timeZoneId: String) {
    repository.putValue(stringPreferencesKey("TIME_ZONE_ID"), timeZoneId)
}
