package com.cyrafen.krona.ui.fragments.more.connect.equipment

import androidx.navigation.fragment.findNavController
import app.viewbinding.OrderItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Order

/**
 * A tapped order is handed to this screen's view model and opens the order dialog, which sends it from there.
 */
class OrderNavigationHandler(private val fragment: EquipmentFragment) : (Order, Int, OrderItemBinding) -> Unit {

    override fun invoke(order: Order, position: Int, binding: OrderItemBinding) {
        fragment.viewModel.order = order
        fragment.findNavController().navigate(R.id.doOrderEquipmentDialog)
    }
}
