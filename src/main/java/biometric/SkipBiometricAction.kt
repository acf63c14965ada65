/*
 * Launches a write recording biometric as not registered and dismisses the dialog right away,
 * without waiting for that write to finish.
 */
package biometric

import com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog
import kotlinx.coroutines.launch

class SkipBiometricAction(private val dialog: SetBiometricDialog) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.biometricViewModel
        viewModel.launch {
            IsBiometricRegisteredCoroutine(viewModel, false)
        }
        dialog.dismiss()
    }
}
