package ui.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**BindingViewHolder is used together with [SingleTypeBindingAdapter]
 * Child of an implemented class implements [bind] method to specify item view logic
 * Or specify binding logic by provide a bindAction in [SingleTypeBindingAdapter]
 * */
abstract class BindingViewHolder<T, VB : ViewBinding>(itemBinding: VB) :
    RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Looked up from the root view on first access, then reused.
     */
    val context: Context by lazy { itemBinding.root.context }

    /**
     * isNotLast is true for every row but the last. bindAction is whatever the adapter was given
     * and may be null.
     */
    abstract fun bind(
        item: T,
        isNotLast: Boolean,
        bindAction: ((t: T, position: Int, binding: VB) -> Unit)?
    )
}
