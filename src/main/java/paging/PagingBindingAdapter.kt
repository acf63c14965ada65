package paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import ui.base.DualListAdapter
import ui.base.GenericBindingAdapter

/**
 * Exposes listDiffer so DiffResultApplier can load old and new items before diffing.
 */
class PagingBindingAdapter<T, VB: ViewBinding>(
    val listDiffer: DualListAdapter<T>,
    bindingFactory: (LayoutInflater, ViewGroup) -> VB,
    onClickListener: ((VB) -> Unit)?
) : GenericBindingAdapter<T, VB>(bindingFactory, onClickListener, null, null)
