/*
 * Function object that forwards a tapped OrderDevice unchanged to holder.onDeviceClick.
 */
package adapters

import com.cyrafen.krona.domain.model.OrderDevice

class DeviceClickHandler(
    val holder: OrderListViewHolder,
) : (OrderDevice) -> Unit {

    override fun invoke(device: OrderDevice) {
        holder.onDeviceClick(device)
    }
}
