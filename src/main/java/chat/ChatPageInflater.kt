/*
 * Inflates one chat page and finds its write button and message list by hand, one after the other,
 * throwing for the first one absent. The object keeps no state, so a single instance serves every
 * page.
 */
package chat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ListWithButtonBinding
import com.cyrafen.krona.R

/**
 * One page of the chat pager: the list and the "write to support" button.
 */
object ChatPageInflater : (LayoutInflater, ViewGroup) -> ListWithButtonBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ListWithButtonBinding {
        // attachToRoot is false: parent supplies layout params, and attaching the view is left to
        // the caller.
        val view = inflater.inflate(R.layout.item_chat_page, parent, false)
        // id follows the lookup in progress, so if messageList is missing the exception names it
        // rather than writeButton.
        var id = R.id.writeButton
        val button = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (button != null) {
            id = R.id.messageList
            val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (list != null) {
                return ListWithButtonBinding(view as ConstraintLayout, button, list)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
