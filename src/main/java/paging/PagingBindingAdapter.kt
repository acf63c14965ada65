/*
 * Binding adapter that keeps its DualListAdapter diff callback as listDiffer. DiffResultApplier
 * fills that callback's old and new lists before each diff.
 */
package paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ui.base.BindingViewHolder
import ui.base.DualListAdapter
import ui.base.GenericBindingAdapter

class PagingBindingAdapter<T, VB: ViewBinding>(
    diffCallback: DualListAdapter<T>,
    itemInflater: (LayoutInflater, ViewGroup) -> VB,
    holderFactory: (VB) -> BindingViewHolder<T, VB>
) : GenericBindingAdapter<T, VB>(itemInflater, holderFactory, null, null) {
    val listDiffer = diffCallback
}
