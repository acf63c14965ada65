/*
 * Inflates one list row without attaching it and builds its binding by looking up three child
 * views by ID.
 */
package ui.dialogs.infoOfMessage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings as ViewFinder
import com.cyrafen.krona.R
import app.viewbinding.MessageItemBinding

object ItemInfoBinder: (LayoutInflater, ViewGroup) -> MessageItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): MessageItemBinding {
        // With false the caller attaches the view; the parent only supplies layout parameters.
        val root = inflater.inflate(R.layout.item_info_of_message, parent, false)
        // Each lookup fails fast with the missing ID's resource name, so a layout without one of
        // these views throws here rather than at bind time.
        val idObjectView: TextView = ViewFinder.findChildViewById(root, R.id.idObjectView)
            ?: run {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.idObjectView)}")
            }

        val nameView: TextView = ViewFinder.findChildViewById(root, R.id.nameView)
            ?: run {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.nameView)}")
            }

        val selectView: ImageView = ViewFinder.findChildViewById(root, R.id.selectView)
            ?: run {
                throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.selectView)}")
            }

        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        return MessageItemBinding(root as androidx.constraintlayout.widget.ConstraintLayout, idObjectView, nameView, selectView)
    }
}
