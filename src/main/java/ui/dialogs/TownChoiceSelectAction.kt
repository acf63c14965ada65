/*
 * Row tap handler: passes the tapped RegionsToConnect to the dialog's parentControl and then
 * dismisses the dialog. The position and binding are not used.
 */
package ui.dialogs

import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.ui.dialogs.TownChoiceDialog
import com.cyrafen.krona.domain.model.RegionsToConnect

internal class TownChoiceSelectAction(private val dialog: TownChoiceDialog) :
    Function3<RegionsToConnect, Int, ChoiceItemBinding, Unit> {

    override fun invoke(choice: RegionsToConnect, position: Int, binding: ChoiceItemBinding) {
        dialog.parentControl.onRegionSelected(choice)
        dialog.dismiss()
    }

}
