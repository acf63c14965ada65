/*
 * Binds a Region row: the city name and the phone go into their own text views, and taps on the
 * container reach the adapter callback.
 */
package adapters

import ui.base.BindingViewHolder
import com.cyrafen.krona.domain.model.Region
import viewbinding.ItemRegionBinding

/** Карточка региона для сценария заказа. Компонует название города и телефон. */
class RegionViewHolder2(
    @JvmField val binding: ItemRegionBinding,
) : BindingViewHolder<Region, ItemRegionBinding>(binding) {

    override fun bind(item: Region, isLast: Boolean, callback: ((Region, Int, ItemRegionBinding) -> Unit)?) {
        with(binding) {
            nameView.text = item.nameCity
            phoneView.text = item.phone
            // The position is read at tap time, and a null callback makes the tap do nothing.
            container.setOnClickListener { callback?.invoke(item, bindingAdapterPosition, binding) }
        }
    }
}
