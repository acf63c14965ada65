/*
 * Suspend function object that sets the theme switch from the stored dark-mode flag. It reads
 * through the fragment's view model and leaves the passed scope unused.
 */
package app.ui.settings

import com.cyrafen.krona.databinding.FragmentSettingsBinding
import com.cyrafen.krona.ui.fragments.settings.SettingsFragment
import kotlinx.coroutines.CoroutineScope

class SettingsInitViewCoroutine(private val binding: FragmentSettingsBinding, private val fragment: SettingsFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        binding.themeModeSwitch.isChecked = fragment.viewModel.isDarkMode()
    }
}
