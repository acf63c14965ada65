/*
 * Binds a payment row: the amount inserted into the price string, the description, the button's
 * enabled state, and a click listener given the binding, the item, the callback and this holder.
 */
package adapters

import app.viewbinding.PayItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Pay
import ui.base.BindingViewHolder

class PayViewHolder(val binding: PayItemBinding) : BindingViewHolder<Pay, PayItemBinding>(binding) {

    override fun bind(data: Pay, isToDo: Boolean, callback: ((Pay, Int, PayItemBinding) -> Unit)?) {
        data.let {
            with (binding) {
                amountView.text = itemView.context.getString(R.string.pay_price, it.amount)
                themeOfAppealView.text = it.description
                payButton.isEnabled = it.enabled
                payButton.setOnClickListener(PayItemClickListener(binding, it, callback, this@PayViewHolder))
            }
        }
    }
}
