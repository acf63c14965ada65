package adapters

import android.view.View
import app.viewbinding.MessageBinding
import com.cyrafen.krona.domain.model.Message

/**
 * A tap on a chat row: hands the message, the row's current position and its binding to the
 * page's action.
 */
class MessageClickListener(
    private val message: Message,
    private val binding: MessageBinding,
    private val listener: ((Message, Int, MessageBinding) -> Unit)?,
    private val holder: MessageViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        listener?.invoke(message, holder.bindingAdapterPosition, binding)
    }
}
