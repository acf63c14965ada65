/*
 * A stateless factory that wraps each main-widget binding in a FacilityZoneViewHolder.
 */
package ui.home.widgets

import adapters.FacilityZoneViewHolder
import app.viewbinding.MainWidgetBinding

object MainWidgetHolderFactory :
    Function1<MainWidgetBinding, FacilityZoneViewHolder> {
    override fun invoke(binding: MainWidgetBinding) =
        FacilityZoneViewHolder(binding)
}
