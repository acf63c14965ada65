/*
 * Wraps a TownChoiceDialog as a no-argument function that dismisses it.
 */
package ui.dialogs

import com.cyrafen.krona.ui.dialogs.TownChoiceDialog

class TownChoiceDialogDismissAction(private val dialog: TownChoiceDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
