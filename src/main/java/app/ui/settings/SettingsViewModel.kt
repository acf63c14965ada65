/*
 * Reads the dark-mode flag stored under the same "THEME" key that ChangeModeCoroutine writes,
 * converting it with toBooleanOrFalse.
 */
package app.ui.settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import repository.MainRepository
import ui.base.BaseViewModel
import util.toBooleanOrFalse

class SettingsViewModel(val repository: MainRepository) : BaseViewModel(repository) {

    suspend fun isDarkMode(): Boolean = repository.getValue(booleanPreferencesKey("THEME")).toBooleanOrFalse()
}
