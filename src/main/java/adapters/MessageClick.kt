/*
 * Click callback for a message row that reports the message, its holder's position at tap time and
 * the binding, and does nothing without onClick.
 */
package adapters

import android.view.View
import app.viewbinding.MessageItemBinding
import com.cyrafen.krona.domain.model.InfoOfMessage

class MessageClick(
    val onClick: ((InfoOfMessage, Int, MessageItemBinding) -> Unit)?,
    val message: InfoOfMessage,
    val holder: InfoOfMessageViewHolder
) : (View) -> Unit {

    override fun invoke(it: View) {
        onClick?.invoke(message, holder.bindingAdapterPosition, holder.binding)
    }
}
