package adapters

import androidx.viewbinding.ViewBinding
import app.viewbinding.PayItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Pay
import ui.base.BindingViewHolder

class PayViewHolder(val binding: PayItemBinding) : BindingViewHolder(binding) {

    /**
     * data must be a Pay, otherwise the cast throws. The listener receives the binding, item,
     * callback and this holder.
     */
    override fun bind(data: Any?, isToDo: Boolean, callback: ((Any, Int, ViewBinding) -> Unit)?) {
        data.let { it as Pay
            with (binding) {
                priceView.text = itemView.context.getString(R.string.pay_price, it.amount)
                descriptionView.text = it.description
                payButton.isEnabled = it.enabled
                payButton.setOnClickListener(PayItemClickListener(binding, it, callback, this@PayViewHolder))
            }
        }
    }
}
