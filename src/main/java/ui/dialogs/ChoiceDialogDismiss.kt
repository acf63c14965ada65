/*
 * Wraps a ChoiceDialog as a no-argument callback that dismisses it when invoked.
 */
package ui.dialogs

import com.cyrafen.krona.ui.dialogs.ChoiceDialog

class ChoiceDialogDismiss(private val dialog: ChoiceDialog) : Function0<Unit> {
    override fun invoke() = dialog.dismiss()
}
