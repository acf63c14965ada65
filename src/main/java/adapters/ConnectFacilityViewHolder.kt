/*
 * Binds a ConnectFacility to its card: the description becomes the name, item.iconRes becomes the
 * icon, and taps on the card go to the adapter callback.
 */
package adapters

import ui.base.BindingViewHolder
import com.cyrafen.krona.domain.model.ConnectFacility
import util.getDrawableCompat
import app.viewbinding.ItemConnectFacilityBinding

/** Простой вариант карточки выбора объекта. */
class ConnectFacilityViewHolder(
    val binding: ItemConnectFacilityBinding,
) : BindingViewHolder<ConnectFacility, ItemConnectFacilityBinding>(binding) {

    override fun bind(item: ConnectFacility, isLast: Boolean, callback: ((ConnectFacility, Int, ItemConnectFacilityBinding) -> Unit)?) {
        with(binding) {
            nameView.text = item.description
            iconView.setImageDrawable(context.getDrawableCompat(item.iconRes))
            // The position is read when the tap happens, not at bind time, so it follows later
            // moves of the row; with a null callback the tap does nothing.
            cardView.setOnClickListener { callback?.invoke(item, bindingAdapterPosition, binding) }
        }
    }
}
