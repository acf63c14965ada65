package biometric

import com.cyrafen.krona.ui.dialogs.biometric.SetBiometricDialog
import util.FragmentArgs

class ShowConfirmAction(private val dialog: SetBiometricDialog) : (Unit) -> Unit {
    override fun invoke(b: Unit) {
        // Save is passed first and skip second; both act on this dialog.
        util.FragmentArgs(SaveKeyAction(dialog), SkipBiometricAction(dialog))
    }
}
