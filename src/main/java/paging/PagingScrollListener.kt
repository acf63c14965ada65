/*
 * Scroll listener that asks the paging view's manager for the next page once the user nears the
 * end of a linear list.
 */
package paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.ui.views.paging.PagingRecyclerView

abstract class PagingScrollListener : RecyclerView.OnScrollListener() {

    // The view whose paging state drives loading of further pages.
    protected abstract val pagingView: PagingRecyclerView<*, *>

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            val totalItemCount = linearLayoutManager.itemCount
            val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = linearLayoutManager.childCount
            val view = pagingView

            // With 100 items, loading starts once the first visible position plus the visible
            // count reaches 70 (100 − 30). A first position of −1, meaning nothing is visible, is
            // ignored.
            if (!view.endReached && !view.hasData && !view.loading && firstVisibleItem + visibleItemCount >= totalItemCount - (totalItemCount * 0.3f).toInt() && firstVisibleItem >= 0) {
                // Setting endReached before the request stops later scroll events from repeating
                // it until DiffResultApplier clears the flag.
                view.setEndReached(true)
                view.pagingManager.getData()
            }
        }
    }
}
