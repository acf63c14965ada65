package app.handlers

import adapters.OrderViewHolder
import android.view.View
import com.cyrafen.krona.domain.model.Order

/**
 * A click listener shared by list rows; kind picks the action.
 * 7: OrderViewHolder's "more": hands the order to the holder's onOrderClick.
 */
class OrderMoreClickListener(private val owner: Any, private val data: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            7 -> (owner as OrderViewHolder).onOrderClick(data as Order)
        }
    }
}
