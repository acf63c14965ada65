/*
 * Binds a Message row with a masked phone as the name, the body, a formatted date and an unread
 * marker, and sets a MessageClickListener built from the item, binding, listener and holder.
 */
package adapters

import app.viewbinding.MessageBinding
import com.cyrafen.krona.domain.model.Message
import ui.base.BindingViewHolder
import util.formatText
import androidx.core.view.isVisible
import util.maskPhone
import util.setClickAction

class MessageViewHolder(
    private val binding: MessageBinding
) : BindingViewHolder<Message, MessageBinding>(binding) {

    override fun bind(item: Message, selected: Boolean, listener: ((Message, Int, MessageBinding) -> Unit)?) {

        with(binding) {
            nameView.text = maskPhone(item.phone, 3, 6)
            bodyView.text = item.text
            timeView.text = formatText(item.date)

            // A message counts as unread while its readDate string is empty.
            unreadView.isVisible = item.readDate.isEmpty()

            messageLayout.setClickAction(MessageClickListener(item, binding, listener, this@MessageViewHolder))
        }
    }

}
