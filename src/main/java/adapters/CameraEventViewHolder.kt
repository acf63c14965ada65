package adapters

import app.viewbinding.CameraEventBinding
import com.cyrafen.krona.domain.model.CameraEvent
import ui.base.BindingViewHolder
import util.formatDate
import util.setClickAction
import util.setVisible

/**
 * One camera event: the day header (only on the first event of a day), the event text, its time
 * and the delete button, which hands the event to the list's click action.
 */
class CameraEventViewHolder(
    val binding: CameraEventBinding
) : BindingViewHolder<CameraEvent, CameraEventBinding>(binding) {

    override fun bind(
        item: CameraEvent,
        isNotLast: Boolean,
        bindAction: ((t: CameraEvent, position: Int, binding: CameraEventBinding) -> Unit)?
    ) {
        binding.dateHeader.setVisible(item.needHeader)
        binding.dateHeader.text = item.date?.formatDate(8).orEmpty()
        binding.dateView.text = item.date?.formatDate(19).orEmpty()
        binding.eventDescriptionView.text = item.type
        binding.deleteEvent.setClickAction(CameraEventClickListener(bindAction, item, this))
    }
}
