/*
 * Sets the biometric switch to match the stored registration flag. The flag is read on the IO
 * dispatcher, and the switch is updated only after withContext returns, back on the caller's
 * dispatcher.
 */
package profilesecurity

import androidx.appcompat.widget.SwitchCompat
import com.cyrafen.krona.databinding.FragmentProfileSecurityBinding as ProfileSecurityBinding
import com.cyrafen.krona.ui.dialogs.security.ProfileSecurityFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BiometricSwitchCoroutine(
    private val binding: ProfileSecurityBinding,
    private val fragment: ProfileSecurityFragment
) {
    suspend operator fun invoke() {
        val biometricSwitch: SwitchCompat = binding.biometricSwitch
        biometricSwitch.isChecked = withContext(Dispatchers.IO) {
            IsBiometricRegisteredCoroutine(fragment.viewModel).invoke()
        }
    }
}
