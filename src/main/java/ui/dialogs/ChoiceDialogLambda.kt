/*
 * Row factory: turns an inflated item binding into an ObjectChoiceViewHolder that also gets the
 * dialog's extChoice, which may be null.
 */
package ui.dialogs

import com.cyrafen.krona.ui.dialogs.ChoiceDialog
import adapters.ObjectChoiceViewHolder
import app.viewbinding.ChoiceItemBinding

internal class ChoiceDialogLambda(private val dialog: ChoiceDialog) :
    Function1<ChoiceItemBinding, ObjectChoiceViewHolder> {

    override fun invoke(binding: ChoiceItemBinding): ObjectChoiceViewHolder {
        return ObjectChoiceViewHolder(binding, dialog.args.extChoice)
    }
}
