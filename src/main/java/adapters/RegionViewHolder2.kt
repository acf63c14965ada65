package adapters

import ui.base.BindingViewHolder
import com.cyrafen.krona.domain.model.Region
import viewbinding.ItemRegionBinding

/** Карточка региона для сценария заказа. Компонует название города и телефон. */
class RegionViewHolder2(
    val binding: ItemRegionBinding,
) : BindingViewHolder<Region>(binding) {

    /**
     * City name and phone are shown exactly as given in the item.
     */
    override fun bind(item: Region, isLast: Boolean, callback: ((Any?, Any?, Any?) -> Unit)?) {
        with(binding) {
            nameView.text = item.nameCity
            phoneView.text = item.phone
            // Clicks pass the item and binding to callback; nothing happens when callback is null.
            container.setOnClickListener { callback?.invoke(item, e(), binding) }
        }
    }
}
