/*
 * RecyclerView adapter for a single row type. Rows are inflated through bindingInflater, wrapped
 * by holderFactory and filled by the holder's bind. submitList replaces the list outright.
 */
package ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class GenericBindingAdapter<T, VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup) -> VB,
    private val holderFactory: (binding: VB) -> BindingViewHolder<T, VB>,
    private val stableIdProvider: ((t: T, position: Int) -> Long)? = null,
    private val bindAction: ((t: T, position: Int, binding: VB) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val items = arrayListOf<T>()
    /**
     * Same list object as items, so reads always see the latest submitList.
     */
    val displayItems = items

    final override fun getItemId(position: Int): Long {
        val item = items[position]
        // Without a provider every row reports -1, the RecyclerView "no id" value.
        return stableIdProvider?.let { it(item, position) } ?: -1
    }

    /**
     * The second argument marks every row but the last: with 3 items, positions 0 and 1 get true
     * and 2 gets false.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BindingViewHolder<T, VB>).bind(
            items[position],
            position < items.size - 1,
            bindAction
        )
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = bindingInflater(inflater, parent)
        return holderFactory(binding)
    }

    fun submitList(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        // No diffing: the list is swapped whole and every row is rebound.
        notifyDataSetChanged()
    }

    final override fun getItemCount(): Int = items.size
}
