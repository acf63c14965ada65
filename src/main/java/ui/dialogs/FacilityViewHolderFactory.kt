/*
 * Builds one FacilityViewHolder per row binding and hands it the rid that the dialog's view model
 * holds when each holder is created.
 */
package ui.dialogs

import adapters.FacilityViewHolder
import com.cyrafen.krona.ui.dialogs.FacilityDialog
import app.viewbinding.FacilityBinding

class FacilityViewHolderFactory(
    private val dialog: FacilityDialog
) : (FacilityBinding) -> FacilityViewHolder {

    override fun invoke(binding: FacilityBinding): FacilityViewHolder {
        return FacilityViewHolder(binding, dialog.facilityViewModel.rid)
    }
}
