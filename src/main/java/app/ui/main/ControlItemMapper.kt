/*
 * Wraps a control row binding in a new FacilityControlsViewHolder2 on each call.
 */
package app.ui.main

import adapters.FacilityControlsViewHolder2
import app.viewbinding.FacilityItemBinding

object ControlItemMapper : Function1<FacilityItemBinding, FacilityControlsViewHolder2> {
    override fun invoke(it: FacilityItemBinding) = FacilityControlsViewHolder2(it)
}
