package app.connect

import adapters.FacilityViewHolder2
import app.viewbinding.ItemConnectFacilityBinding

/**
 * Wraps an item binding in a FacilityViewHolder2.
 */
object ConnectFacilityViewHolderFactory : (ItemConnectFacilityBinding) -> FacilityViewHolder2 {

    override fun invoke(binding: ItemConnectFacilityBinding): FacilityViewHolder2 =
        FacilityViewHolder2(binding)
}
