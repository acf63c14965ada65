/*
 * Shakes all four pin inputs of the dialog and then clears the entered pin in its biometric view
 * model, taking a Unit argument.
 */
package biometric

import com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog
import com.cyrafen.krona.ui.views.PinView

class ClearPinViewsAction(private val dialog: SetBiometricDialog) : (Unit) -> Unit {
    override fun invoke(b: Unit) {
        with(dialog.binding) {
            PinView.shake(pinInput1)
            PinView.shake(pinInput2)
            PinView.shake(pinInput3)
            PinView.shake(pinInput4)
        }
        dialog.biometricViewModel.clearPin()
    }
}
