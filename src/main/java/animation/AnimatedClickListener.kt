package animation

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.domain.model.FilteredDate
import com.cyrafen.krona.ui.fragments.history.PaymentHistoryFragment
import paymenthistory.ActionPaymentHistoryToFilterHistory

/**
 * Click on a screen's toolbar action, chosen by kind. 7: the payment history's filter button opens
 * the filter screen on the period the history shows.
 */
class AnimatedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> {
                val fragment = target as PaymentHistoryFragment
                fragment.findNavController().navigate(
                    ActionPaymentHistoryToFilterHistory(
                        FilteredDate(fragment.viewModel.startDate, fragment.viewModel.endDate)
                    )
                )
            }
        }
    }
}
