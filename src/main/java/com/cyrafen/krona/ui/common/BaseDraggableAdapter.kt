package com.cyrafen.krona.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ui.base.BindingViewHolder
import ui.base.GenericBindingAdapter

/**
 * A list whose rows the user reorders by dragging; the touch callback moves the item in
 * [displayItems] and then reports the move here.
 */
class BaseDraggableAdapter<T, VB : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup) -> VB,
    bindAction: ((t: T, position: Int, binding: VB) -> Unit)?,
    holderFactory: (VB) -> BindingViewHolder<T, VB>
) : GenericBindingAdapter<T, VB>(bindingInflater, holderFactory, null, bindAction) {

    fun onItemMoved(from: Int, to: Int) = notifyItemMoved(from, to)
}
