/*
 * A DiffUtil callback whose sizes come from two lists callers fill before diffing; subclasses
 * compare items.
 */
package ui.base

import androidx.recyclerview.widget.DiffUtil

abstract class DualListAdapter<T> : DiffUtil.Callback() {
    val oldItems = arrayListOf<T>()
    val newItems = arrayListOf<T>()
    final override fun getNewListSize(): Int = newItems.size
    final override fun getOldListSize(): Int = oldItems.size
}
