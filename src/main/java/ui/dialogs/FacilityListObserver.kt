/*
 * Observer callback for the dialog's facility list: each new list goes to the dialog's adapter,
 * and only then is the refresh layout's refreshing state cleared.
 */
package ui.dialogs

import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.ui.dialogs.FacilityDialog
import databinding.DialogFacilityBinding as FacilityDialogBinding

class FacilityListObserver(
    private val dialog: FacilityDialog,
    private val binding: FacilityDialogBinding
) : (List<Facility>) -> Unit {

    override fun invoke(facilities: List<Facility>) {
        dialog.facilityAdapter.submitList(facilities)
        binding.refreshLayout.isRefreshing = false
    }
}
