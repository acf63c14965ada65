package ui.dialogs

import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.ui.dialogs.FacilityDialog
import app.viewbinding.FacilityBinding
import app.ui.main.MainFragmentListener

class FacilitySelectHandler(
    private val dialog: FacilityDialog
) : (Facility, Int, FacilityBinding) -> Unit {
    override fun invoke(item: Facility, index: Int, binding: FacilityBinding) {
        // Re-selecting the already selected facility sends no callback; the dialog closes in both cases.
        if (item.rid != dialog.facilityViewModel.rid) {
            val listener = dialog.mainFragmentControl.value as MainFragmentListener
            listener.onSelected(item.rid)
        }
        dialog.dismiss()
    }
}
