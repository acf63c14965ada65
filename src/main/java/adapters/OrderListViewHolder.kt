/*
 * Binds an Order as a nested list of its device options. Each bind installs a fresh
 * GenericBindingAdapter whose rows are inflated by OrderItemBinder and built by OrderDeviceBinder,
 * so taps and counter changes in any row reach this holder's onDeviceClick and onAction. The
 * per-row bind action, OptionsSelectionNoop, does nothing.
 */
package adapters

import ui.base.BindingViewHolder
import ui.base.GenericBindingAdapter
import com.cyrafen.krona.domain.model.Order
import com.cyrafen.krona.domain.model.OrderDevice
import app.viewbinding.ListItemBinding

/** Холдер для вложенного списка устройств, добавляемых в заказ. */
class OrderListViewHolder(
    val binding: ListItemBinding,
    val onDeviceClick: (OrderDevice) -> Unit,
    val onAction: () -> Unit,
) : BindingViewHolder<Order, ListItemBinding>(binding) {

    override fun bind(item: Order, isLast: Boolean, callback: ((Order, Int, ListItemBinding) -> Unit)?) {
        with(binding) {
            list.adapter = GenericBindingAdapter(
                bindingInflater = OrderItemBinder,
                holderFactory = OrderDeviceBinder(this@OrderListViewHolder),
                bindAction = OptionsSelectionNoop,
            ).apply {
                // The apply block runs before the new adapter is assigned, so the scroll state is
                // read from the list as it stands and restored after the new options are
                // submitted. A null options list is submitted as empty.
                val state = list.layoutManager?.onSaveInstanceState()
                // Сохраняем состояние скролла при обновлении списка.
                submitList(item.options.orEmpty())
                list.layoutManager?.onRestoreInstanceState(state)
            }
            // Tells RecyclerView that content changes do not change its own size, so it can skip
            // relaying itself out on updates.
            list.setHasFixedSize(true)
        }
    }
}
