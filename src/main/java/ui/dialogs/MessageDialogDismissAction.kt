package ui.dialogs

/**
 * Wraps dismiss so the dialog can be closed from a () -> Unit callback.
 */
class MessageDialogDismissAction(private val dialog: MessageDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
