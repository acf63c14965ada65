package paging

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

class DiffResultApplier(private val recyclerView: PagingRecyclerView<Any, ViewBinding>) :
    (PageState<Any>) -> Unit {

    override fun invoke(state: PageState<Any>) {
        // retryAction runs once, on the first state arriving while isReady is set.
        if (recyclerView.isReady) {
            recyclerView.retryAction?.invoke()
            recyclerView.isReady = false
        }
        recyclerView.setLoading(state.dataMissing)
        // Resetting endReached lets the scroll listener request another page.
        recyclerView.setEndReached(false)
        if (!state.dataMissing) {
            // A missing next key sets hasData, which blocks further scroll-triggered loads.
            recyclerView.hasData = state.nextKeyMissing
            val adapter = recyclerView.dataAdapter
            val items = adapter.items
            val newItems = state.items

            val differ = adapter.listDiffer
            val oldItems = differ.oldItems
            oldItems.clear()
            differ.oldItems.addAll(items)
            differ.newItems.clear()
            differ.newItems.addAll(newItems)

            // The diff is computed before the adapter's items are replaced
            val diffResult = DiffUtil.calculateDiff(differ)

            adapter.items.clear()
            adapter.items.addAll(state.items)

            diffResult.dispatchUpdatesTo(adapter)
        }
    }
}
