/*
 * Row tap handler: reports the choice, with the dialog's isContract flag, to hostControl and then
 * dismisses the dialog. The position and binding are ignored.
 */
package ui.dialogs

import com.cyrafen.krona.ui.dialogs.ChoiceDialog
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.domain.model.ObjectChoice

class ChoiceDialogSelectAction(private val dialog: ChoiceDialog) : Function3<ObjectChoice, Int, ChoiceItemBinding, Unit> {
    override fun invoke(choice: ObjectChoice, position: Int, binding: ChoiceItemBinding) {
        dialog.hostControl.onChoiceSelected(dialog.args.isContract, choice)
        dialog.dismiss()
    }
}
