/*
 * Applies a page state to a PagingRecyclerView. It updates the loading and end flags, then diffs
 * the adapter's shown items against the state's items. It then swaps the shown items in and
 * dispatches the changes. If the state carries no data, only the flags change.
 */
package paging

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.cyrafen.krona.ui.views.paging.PagingRecyclerView

class DiffResultApplier<T, VB : ViewBinding>(private val recyclerView: PagingRecyclerView<T, VB>) :
    (PageState<T>) -> Unit {

    override fun invoke(state: PageState<T>) {
        // When isReady is set, retryAction runs once and the flag is cleared, so later states
        // never trigger it again.
        if (recyclerView.isReady) {
            recyclerView.retryAction?.invoke()
            recyclerView.isReady = false
        }
        recyclerView.setLoading(state.dataMissing)
        // Clearing endReached lets PagingScrollListener request another page.
        recyclerView.setEndReached(false)
        if (!state.dataMissing) {
            // True when the page had no next key, which stops the scroll listener from asking for
            // more.
            recyclerView.hasData = state.nextKeyMissing
            val adapter = recyclerView.dataAdapter
            val items = adapter.displayItems
            val newItems = state.items

            val differ = adapter.listDiffer
            val oldItems = differ.oldItems
            oldItems.clear()
            differ.oldItems.addAll(items)
            differ.newItems.clear()
            differ.newItems.addAll(newItems)

            // The diff is computed before the adapter's items are replaced
            val diffResult = DiffUtil.calculateDiff(differ)

            adapter.displayItems.clear()
            adapter.displayItems.addAll(state.items)

            // Dispatch runs after displayItems holds the new list, so the adapter's counts already
            // match the notified changes.
            diffResult.dispatchUpdatesTo(adapter)
        }
    }
}
