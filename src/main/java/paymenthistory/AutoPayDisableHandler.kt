/*
 * Row callback that asks the view model to send an act for an item, passing the fragment's
 * argument id as a string and the row's day index.
 */
package paymenthistory

import com.cyrafen.krona.ui.fragments.history.PaymentHistoryFragment

class AutoPayDisableHandler(
    private val fragment: PaymentHistoryFragment
) : (String, Int) -> Unit {

    override fun invoke(id: String, dayIndex: Int) {
        fragment.viewModel.sendAct(
            id,
            fragment.args.id.toString(),
            dayIndex
        )
    }
}
