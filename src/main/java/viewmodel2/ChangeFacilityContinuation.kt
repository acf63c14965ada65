/*
 * Saves the facility to the data store first, then refreshes the main repository.
 */
package viewmodel2

import androidx.datastore.preferences.core.intPreferencesKey

suspend fun MainActivityViewModel.changeFacility(facility: Int) {
    dataStore.saveResult(intPreferencesKey("ACTUAL_FACILITY"), facility)
    this@changeFacility.mainRepository.refresh()
}
