package adapters

import app.viewbinding.MessageItemBinding
import com.cyrafen.krona.domain.model.InfoOfMessage
import ui.base.BindingViewHolder
import util.setOnClick
import util.setVisible

class MessageViewHolder(val binding: MessageItemBinding) : BindingViewHolder<MessageItemBinding>(binding) {
    override fun bind(data: Any, isLast: Boolean, onSelected: ((Any?, Int, Any) -> Unit)?) {
        val message = data as InfoOfMessage
        // The highlight shows only when the message's selectedPosition equals this row's current
        // adapter position.
        binding.selectView.setVisible(message.selectedPosition == bindingAdapterPosition)
        // A null or blank subText hides the row, and null is shown as an empty string.
        binding.idObjectView.setVisible(!message.subText.isNullOrBlank())
        binding.idObjectView.text = message.subText ?: ""
        binding.textView.text = message.text
        itemView.setOnClick(MessageClick(onSelected, message, this))
    }
}
