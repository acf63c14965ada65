/*
 * Passes keyboard input to the dialog: digits are appended in the view model, delete goes to the
 * dialog's control, and the forget-password and biometric keys do nothing.
 */
package biometric

import com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog
import com.cyrafen.krona.ui.views.KeyboardView

class KeyboardListener(private val dialog: SetBiometricDialog): KeyboardView.KeyboardListener {
    override fun onDigit(d: String) {
        dialog.biometricViewModel.appendDigit(d)
    }

    override fun onDeleteClick() {
        dialog.getControl().deletePinDigit()
    }

    override fun onForgetPasswordClick() {}

    override fun onBiometricClick() {}
}
