/*
 * Wraps a row binding in a new view holder; it is stateless, so one instance serves every row.
 */
package ui.dialogs.infoOfMessage

import adapters.InfoOfMessageViewHolder
import app.viewbinding.MessageItemBinding

object ItemInfoMapper : (MessageItemBinding) -> InfoOfMessageViewHolder {

    override fun invoke(binding: MessageItemBinding): InfoOfMessageViewHolder {
        return InfoOfMessageViewHolder(binding)
    }
}
