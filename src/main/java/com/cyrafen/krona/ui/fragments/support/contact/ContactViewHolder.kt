package com.cyrafen.krona.ui.fragments.support.contact

import com.cyrafen.krona.databinding.RowSupportContactBinding
import com.cyrafen.krona.domain.model.Region
import ui.base.BindingViewHolder
import util.setOnClick

/**
 * One city with its support phone; a tap on the row goes to the adapter's bind action.
 */
class ContactViewHolder(private val binding: RowSupportContactBinding) :
    BindingViewHolder<Region, RowSupportContactBinding>(binding) {

    override fun bind(item: Region, isNotLast: Boolean, bindAction: ((Region, Int, RowSupportContactBinding) -> Unit)?) {
        binding.cityView.text = item.nameCity
        binding.phoneView.text = item.phone
        binding.root.setOnClick {
            bindAction?.invoke(item, bindingAdapterPosition, binding)
        }
    }
}
