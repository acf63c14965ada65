/*
 * Supplies the equipment list's view holders, each with a callback that opens deviceInfoDialog for
 * the order it is given. The dialog gets a DeviceInfo under the key device. Its image address is a
 * fixed site prefix with order.image appended, so image is taken as a path on that site.
 */
package com.cyrafen.krona.ui.fragments.more.connect.equipment

import adapters.OrderViewHolder
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.viewbinding.OrderItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.DeviceInfo

/**
 * Builds the equipment rows; an order's "more" opens its photo and description.
 */
class OrderViewHolderFactory(private val fragment: EquipmentFragment) : (OrderItemBinding) -> OrderViewHolder {

    override fun invoke(binding: OrderItemBinding): OrderViewHolder =
        OrderViewHolder(binding) { order ->
            fragment.findNavController().navigate(
                R.id.deviceInfoDialog,
                bundleOf("device" to DeviceInfo("https://www.service.example" + order.image, order.name, order.description))
            )
        }
}
