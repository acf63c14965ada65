/*
 * Opens a confirm dialog over this one, passing SaveKeyAction, SkipBiometricAction and an empty
 * handler as its three callbacks.
 */
package biometric

import com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog
import util.showConfirmDialog

class ShowConfirmAction(private val dialog: SetBiometricDialog) : (Unit) -> Unit {
    override fun invoke(b: Unit) {
        dialog.showConfirmDialog(SaveKeyAction(dialog), SkipBiometricAction(dialog), {})
    }
}
