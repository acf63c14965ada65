/*
 * Wraps an InfoDialog as a no-argument function that dismisses it.
 */
package ui.dialogs

import com.cyrafen.krona.ui.dialogs.InfoDialog

class InfoDialogDismissAction(private val dialog: InfoDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
