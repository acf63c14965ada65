package ui.dialogs.infoOfMessage

import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.ui.dialogs.infoOfMessage.InfoOfMessageDialog

/**
 * Closes the dialog by popping the back stack.
 */
class DismissHandler(
    private val dialog: InfoOfMessageDialog
) : () -> Unit {

    override fun invoke() {
        // Pops one entry and leaves the dialog without saving any selection.
        dialog.findNavController().popBackStack()
    }
}
