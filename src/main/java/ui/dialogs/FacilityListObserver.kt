package ui.dialogs

import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.ui.dialogs.FacilityDialog
import databinding.FacilityDialogBinding

class FacilityListObserver(
    private val dialog: FacilityDialog,
    private val binding: FacilityDialogBinding
) : (List<Facility>) -> Unit {

    override fun invoke(facilities: List<Facility>) {
        dialog.facilityAdapterHolder.submitList(facilities)
        // The refresh indicator stops on every delivered list, including an empty one.
        binding.swipeRefresh.isRefreshing = false
    }
}
