package ui.home.widgets

import adapters.FacilityControlsViewHolder3
import app.viewbinding.DisabledWidgetBinding

/**
 * Wraps a disabled widget binding in a FacilityControlsViewHolder3 and keeps no state.
 */
object DisabledWidgetHolderFactory :
    Function1<DisabledWidgetBinding, FacilityControlsViewHolder3> {
    override fun invoke(binding: DisabledWidgetBinding) =
        FacilityControlsViewHolder3(binding)
}
