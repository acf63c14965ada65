/*
 * Fills one history row from an Event's local time, event name, area and zone-or-user text, and
 * forwards taps on the whole row to the adapter's action.
 */
package adapters

import app.viewbinding.EventBinding
import com.cyrafen.krona.domain.model.Event
import ui.base.BindingViewHolder

/** One event of the facility's history: when, what, where and who. */
class EventViewHolder(private val binding: EventBinding) : BindingViewHolder<Event, EventBinding>(binding) {

    override fun bind(item: Event, isNotLast: Boolean, bindAction: ((Event, Int, EventBinding) -> Unit)?) {
        binding.dateView.text = item.localDt
        binding.titleView.text = item.eventName
        binding.infoView.text = item.areaName
        binding.personNameView.text = item.zoneOrUser
        // The position is read at tap time, not at bind time, and a null bindAction makes taps do
        // nothing.
        binding.root.setOnClickListener { bindAction?.invoke(item, bindingAdapterPosition, binding) }
    }
}
