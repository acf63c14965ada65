/*
 * Builds a RegionViewHolder for each inflated row, giving it the chousenRegion read from the
 * dialog's viewModelDelegate at the moment the row is created.
 */
package ui.dialogs

import adapters.RegionViewHolder
import app.viewbinding.ChoiceItemBinding
import com.cyrafen.krona.ui.dialogs.TownChoiceDialog

internal class TownChoiceLambda(private val dialog: TownChoiceDialog) : Function1<ChoiceItemBinding, RegionViewHolder> {
    override fun invoke(binding: ChoiceItemBinding): RegionViewHolder {
        return RegionViewHolder(binding, dialog.viewModelDelegate.chousenRegion)
    }
}
