/*
 * Binds a discount to a card with its name and formatted text, spaces the cards apart and passes
 * card taps to the optional callback.
 */
package adapters

import android.view.ViewGroup
import viewbinding.ItemDiscountBinding
import app.ui.stopinfo.DelegatingClickListener
import com.cyrafen.krona.domain.model.Discount
import ui.base.BindingViewHolder
import util.formatText

class DiscountViewHolder(@JvmField val binding: ItemDiscountBinding) : BindingViewHolder<Discount, ItemDiscountBinding>(binding) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: Discount, isNotLast: Boolean, onSelected: ((Discount, Int, ItemDiscountBinding) -> Unit)?) {
        val discount = data
        binding.cardTitleView.text = discount.name
        binding.cardInfoView.text = formatText(discount.text)
        binding.cardView.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            // A true flag gives a bottom margin of 16 raw pixels and a false flag gives 0, so the
            // space appears between cards but not after the final one.
            this.bottomMargin = if (!isNotLast) {
                0
            } else {
                16
            }
        }
        binding.cardView.setOnClickListener(DelegatingClickListener(discount, onSelected, this, 2))
    }
}
