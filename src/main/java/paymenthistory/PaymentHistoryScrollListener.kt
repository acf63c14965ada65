/*
 * Loads the next history page when the user scrolls down to the end of the list, gated by the view
 * model's readyToLoadMore and hasMorePages flags.
 */
package paymenthistory

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.ui.fragments.history.PaymentHistoryFragment
import util.format

class PaymentHistoryScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val fragment: PaymentHistoryFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val positionFirstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val itemsCount = layoutManager.itemCount

            // The end counts as reached once the first visible position plus the visible count
            // reaches the total. For example, first 15, 5 visible and 20 items gives 20 >= 20.
            if (visibleItemCount + positionFirstVisibleItem >= itemsCount) {
                if (fragment.viewModel.readyToLoadMore) {
                    // The flag is cleared before hasMorePages is checked, so later scrolls do
                    // nothing until something sets it true again; this listener never does.
                    fragment.viewModel.readyToLoadMore = false
                    if (fragment.viewModel.hasMorePages) {
                        fragment.loadHistory(
                            startDate = format(fragment.viewModel.startDate, 9),
                            endDate = format(fragment.viewModel.endDate, 9)
                        )
                    }
                }
            }
        }
    }
}
