/*
 * Function invoked with a tapped facility, its position and its binding. It ignores the tap until
 * the fragment's view model has a selected region, then asks that view model to load the
 * facility's equipment.
 */
package app.connect

import app.viewbinding.ItemConnectFacilityBinding
import com.cyrafen.krona.domain.model.ConnectFacility
import com.cyrafen.krona.ui.fragments.more.connect.ConnectFacilityFragment

/**
 * Click handler for facility item
 */
internal class FacilityClickHandler(
    private val fragment: ConnectFacilityFragment
) : (ConnectFacility, Int, ItemConnectFacilityBinding) -> Unit {

    /**
     * Position and binding are not used here.
     */
    override fun invoke(facility: ConnectFacility, position: Int, binding: ItemConnectFacilityBinding) {
        // Make sure region selected
        if (fragment.viewModel.selectedRegion == null) return
        fragment.viewModel.goToEquipment(facility)
    }
}
