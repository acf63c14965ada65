/*
 * Row click handler for PhonesDialog: it reports the chosen number to the parent, then closes the
 * dialog. The parent must be a PhoneSelectionListener, or the cast throws ClassCastException.
 */
package ui.dialogs

import com.cyrafen.krona.domain.model.Phone
import com.cyrafen.krona.ui.dialogs.PhonesDialog
import app.viewbinding.ChoiceItemBinding
import enterphone.PhoneSelectionListener

class PhoneSelectHandler(
    private val dialog: PhonesDialog
) : (Phone, Int, ChoiceItemBinding) -> Unit {
    override fun invoke(item: Phone, index: Int, binding: ChoiceItemBinding) {
        val listener = dialog.parentControl.value as PhoneSelectionListener
        listener.onPhoneSelected(item.phone)
        dialog.dismiss()
    }
}
