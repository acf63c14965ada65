/*
 * Reacts to a filter screen result by resetting the history paging state to the first page and
 * reloading the list; the bundle itself is not read.
 */
package paymenthistory

import android.os.Bundle
import com.cyrafen.krona.ui.fragments.history.PaymentHistoryFragment

class FilterResultListener(
    private val fragment: PaymentHistoryFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.viewModel.emptyState.value = false
        fragment.viewModel.hasMorePages = true
        fragment.viewModel.page = 1
        fragment.setDefaultDate()
        fragment.viewModel.endDate = fragment.viewModel.today
        // getHistoryPayments treats a null list as empty, so the next page it loads replaces the
        // old results rather than being appended to them.
        fragment.viewModel.payments.value = null
        fragment.loadHistory(billNumber = fragment.args.contractNumber)
    }
}
