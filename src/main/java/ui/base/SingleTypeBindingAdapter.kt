/*
 * Adapter for one row type with no stable ids; it passes null as the id provider.
 */
package ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class SingleTypeBindingAdapter<T, VB : ViewBinding>(
    bindingInflater: (LayoutInflater, ViewGroup) -> VB,
    holderFactory: (VB) -> BindingViewHolder<T, VB>,
    bindAction: ((t: T, position: Int, binding: VB) -> Unit)? = null
) : GenericBindingAdapter<T, VB>(bindingInflater, holderFactory, null, bindAction)
