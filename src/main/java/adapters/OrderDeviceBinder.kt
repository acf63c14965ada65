/*
 * Factory that builds an OrderDeviceViewHolder for each ItemOrderBinding. It routes device taps
 * and counter actions back to the one OrderListViewHolder it was given.
 */
package adapters

import viewbinding.ItemOrderBinding

/** Создаёт OrderDeviceViewHolder для элементов списка устройств заказа. */
class OrderDeviceBinder(
    val holder: OrderListViewHolder,
) : (ItemOrderBinding) -> OrderDeviceViewHolder {

    override fun invoke(binding: ItemOrderBinding): OrderDeviceViewHolder =
        OrderDeviceViewHolder(
            binding = binding,
            onDeviceClick = DeviceClickHandler(holder),
            onAction = OrderActionRelay(holder),
        )
}
