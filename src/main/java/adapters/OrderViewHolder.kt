/*
 * Binds an order card with its name, remote image, per-day and setup prices, and a more button
 * that shows only when a description exists. Card taps go through MultiClickListener to the
 * optional callback, and taps on the more button go through OrderMoreClickListener.
 */
package adapters

import android.view.ViewGroup
import app.handlers.OrderMoreClickListener
import app.listeners.MultiClickListener
import app.viewbinding.OrderItemBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Order
import ui.base.BindingViewHolder
import util.loadImage
import util.setVisible

class OrderViewHolder(@JvmField val binding: OrderItemBinding, val onOrderClick: (Order) -> Unit) : BindingViewHolder<Order, OrderItemBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(order: Order, isNotLast: Boolean, onSelected: ((Order, Int, OrderItemBinding) -> Unit)?) {
        binding.moreView.setVisible(order.description.isNotEmpty())

        binding.nameView.text = order.name
        binding.orderImageView.loadImage("https://www.service.example" + order.image)
        binding.daysPriceView.text = context.getString(
            R.string.order_days_price,
            order.priceSuppDay.toDouble().toInt(),
        )
        binding.connectionPriceView.text = context.getString(
            R.string.order_connection_price,
            order.priceSetup.toDouble().toInt(),
        )

        binding.orderContainer.setOnClickListener(MultiClickListener(onSelected, order, this, 2))
        binding.moreView.setOnClickListener(OrderMoreClickListener(this, order, 7))

        binding.cardView.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            // Every card except the last gets a bottom margin of 16 pixels, and the last card gets
            // 0.
            this.bottomMargin = if (isNotLast) {
                16
            } else {
                0
            }
        }
    }
}
