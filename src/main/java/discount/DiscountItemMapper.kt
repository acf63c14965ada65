/*
 * Wraps a ready row binding in a DiscountViewHolder, without inflating or binding data.
 */
package discount

import viewbinding.ItemDiscountBinding
import adapters.DiscountViewHolder

object DiscountItemMapper : (ItemDiscountBinding) -> DiscountViewHolder {
    override fun invoke(bindingView: ItemDiscountBinding): DiscountViewHolder {
        return DiscountViewHolder(bindingView)
    }
}
