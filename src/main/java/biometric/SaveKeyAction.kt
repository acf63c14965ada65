/*
 * Confirm handler that launches writes marking biometric as registered and saving the pending tag
 * as the key, then runs the profile control and dismisses the dialog without waiting for either
 * write.
 */
package biometric

import com.cyrafen.krona.App
import com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog
import kotlinx.coroutines.launch

class SaveKeyAction(private val dialog: SetBiometricDialog) : () -> Unit {
    override fun invoke() {
        //mark that biometric is registered
        val viewModel = dialog.biometricViewModel
        viewModel.launch {
            IsBiometricRegisteredCoroutine(viewModel, true)
        }
        //save the biometric key to storage
        val keyViewModel = dialog.biometricViewModel
        // App.pendingTag must be set before this runs, because a null here throws before the key
        // is saved or the dialog is dismissed.
        val key = App.pendingTag!!
        keyViewModel.launch {
            SaveBiometricKeyCoroutine(keyViewModel, key)
        }
        dialog.profileControl.execute()
        dialog.dismiss()
    }
}
