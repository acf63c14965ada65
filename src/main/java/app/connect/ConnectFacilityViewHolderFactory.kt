/*
 * Function object that turns a facility item binding into a new view holder on each call. It can
 * be passed wherever such a function is expected.
 */
package app.connect

import adapters.ConnectFacilityViewHolder
import app.viewbinding.ItemConnectFacilityBinding

/**
 * Wraps an item binding in a ConnectFacilityViewHolder.
 */
object ConnectFacilityViewHolderFactory : (ItemConnectFacilityBinding) -> ConnectFacilityViewHolder {

    override fun invoke(binding: ItemConnectFacilityBinding): ConnectFacilityViewHolder =
        ConnectFacilityViewHolder(binding)
}
