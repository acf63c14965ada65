/*
 * Creates a PaymentHistoryViewHolder for each inflated row binding and gives each holder its own
 * AutoPayDisableHandler tied to the same fragment.
 */
package paymenthistory

import adapters.PaymentHistoryViewHolder
import com.cyrafen.krona.ui.fragments.history.PaymentHistoryFragment
import app.viewbinding.ItemHistoryBinding

class PaymentHistoryViewHolderFactory(
    private val fragment: PaymentHistoryFragment
) : (ItemHistoryBinding) -> PaymentHistoryViewHolder {

    override fun invoke(binding: ItemHistoryBinding): PaymentHistoryViewHolder {
        return PaymentHistoryViewHolder(binding, AutoPayDisableHandler(fragment))
    }
}
