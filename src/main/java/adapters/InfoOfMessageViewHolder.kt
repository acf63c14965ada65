/*
 * Binds a message row with its text, an optional subtitle and a selection mark, and passes row
 * taps to MessageClick.
 */
package adapters

import app.viewbinding.MessageItemBinding
import com.cyrafen.krona.domain.model.InfoOfMessage
import ui.base.BindingViewHolder
import util.setOnClick
import util.setVisible

class InfoOfMessageViewHolder(val binding: MessageItemBinding) : BindingViewHolder<InfoOfMessage, MessageItemBinding>(binding) {
    override fun bind(data: InfoOfMessage, isLast: Boolean, onSelected: ((InfoOfMessage, Int, MessageItemBinding) -> Unit)?) {
        val message = data
        // The mark shows when the row's current adapter position equals the selectedPosition
        // stored on the message.
        binding.selectView.setVisible(message.selectedPosition == bindingAdapterPosition)
        binding.idObjectView.setVisible(!message.subText.isNullOrBlank())
        binding.idObjectView.text = message.subText ?: ""
        binding.nameView.text = message.text
        itemView.setOnClick(MessageClick(onSelected, message, this))
    }
}
