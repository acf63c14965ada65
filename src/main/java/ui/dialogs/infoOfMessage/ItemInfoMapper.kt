package ui.dialogs.infoOfMessage

import adapters.MessageViewHolder2
import app.viewbinding.MessageItemBinding

/**
 * Wraps an already bound row in a view holder and does no inflation itself.
 */
object ItemInfoMapper : (MessageItemBinding) -> MessageViewHolder2 {

    override fun invoke(binding: MessageItemBinding): MessageViewHolder2 {
        return MessageViewHolder2(binding)
    }
}
