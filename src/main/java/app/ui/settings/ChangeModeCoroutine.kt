/*
 * Writes the chosen dark-mode flag to the repository under the boolean preference key "THEME",
 * suspending until the repository call returns.
 */
package app.ui.settings

import androidx.datastore.preferences.core.booleanPreferencesKey

class ChangeModeCoroutine(private val viewModel: SettingsViewModel, private val isDark: Boolean) {
    suspend operator fun invoke() {
        viewModel.repository.putValue(booleanPreferencesKey("THEME"), isDark)
    }
}
