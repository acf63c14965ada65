/*
 * Shows each pin update in the dialog and submits the pin once it is four characters long.
 */
package biometric

import com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog

class PinEnteredAction(private val dialog: SetBiometricDialog) : (String) -> Unit {
    override fun invoke(pin: String) {
        dialog.showPin(pin)
        if (pin.length == 4) {
            dialog.submitNumber(pin)
        }
    }
}
