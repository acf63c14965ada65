package app.ui.settings

import app.viewbinding.SettingsBinding
import com.cyrafen.krona.ui.fragments.settings.SettingsFragment

/**
 * Loads the saved dark mode flag into the switch.
 */
class SettingsInitViewCoroutine(private val binding: SettingsBinding, private val fragment: SettingsFragment) {
    suspend operator fun invoke() {
        binding.darkModeSwitch.isChecked = fragment.getViewModel().isDarkMode()
    }
}
