package adapters

import ui.base.BindingViewHolder
import com.cyrafen.krona.domain.model.ConnectFacility
import util.getDrawableCompat
import viewbinding.ItemFacilityBinding

/** Простой вариант карточки выбора объекта. */
class FacilityViewHolder2(
    val binding: ItemFacilityBinding,
) : BindingViewHolder<ConnectFacility>(binding) {

    override fun bind(item: ConnectFacility, isLast: Boolean, callback: ((Any?, Any?, Any?) -> Unit)?) {
        with(binding) {
            textView.text = item.description
            // iconRes is loaded as a drawable resource from the item.
            imageView.setImageDrawable(context.getDrawableCompat(item.iconRes))
            // Clicks pass the item and binding to callback; nothing happens when callback is null.
            container.setOnClickListener { callback?.invoke(item, e(), binding) }
        }
    }
}
