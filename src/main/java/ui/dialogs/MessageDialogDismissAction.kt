/*
 * Wraps a MessageDialog as a no-argument function that dismisses it.
 */
package ui.dialogs

import com.cyrafen.krona.ui.dialogs.MessageDialog

class MessageDialogDismissAction(private val dialog: MessageDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
