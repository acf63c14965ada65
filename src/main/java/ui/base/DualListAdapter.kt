package ui.base

import androidx.recyclerview.widget.DiffUtil

/**
 * Subclasses fill both lists and supply the item comparisons DiffUtil needs.
 */
abstract class DualListAdapter<T> : DiffUtil.Callback() {
    protected val oldItems = arrayListOf<T>()
    protected val newItems = arrayListOf<T>()
    final override fun getNewListSize(): Int = newItems.size
    final override fun getOldListSize(): Int = oldItems.size
}
