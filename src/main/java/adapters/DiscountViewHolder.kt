package adapters

import android.view.ViewGroup
import app.viewbinding.DiscountItemBinding
import app.ui.stopinfo.DelegatingClickListener
import com.cyrafen.krona.domain.model.Discount
import ui.base.BindingViewHolder
import util.DateFormatter

class DiscountViewHolder(val binding: DiscountItemBinding) : BindingViewHolder<DiscountItemBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: Any, isLast: Boolean, onSelected: ((Any?, Int, Any) -> Unit)?) {
        val discount = data as Discount
        binding.nameView.text = discount.name
        // The text goes through DateFormatter.formatText before display.
        binding.descriptionView.text = DateFormatter.formatText(discount.text)
        binding.cardView.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            // Set on every bind, so a recycled card loses the 16-pixel gap when it becomes the
            // last row. The value is in pixels.
            this.bottomMargin = if (isLast) {
                0
            } else {
                16
            }
        }
        binding.cardView.setOnClickListener(DelegatingClickListener(discount, onSelected, this, 2))
    }
}
