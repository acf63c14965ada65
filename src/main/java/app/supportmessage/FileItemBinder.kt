/*
 * Inflates the file card layout and binds its delete button and name text into a CardBinding,
 * checking each required child in turn. If either lookup fails, it throws with the resource name
 * of the id that was missing.
 */
package app.supportmessage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.viewbinding.CardBinding
import com.cyrafen.krona.R

object FileItemBinder : Function2<LayoutInflater, ViewGroup, CardBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CardBinding {
        // Passing false leaves the view unattached, so parent only supplies layout params.
        val view = inflater.inflate(R.layout.item_files, parent, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.deleteButton
        val deleteButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.deleteButton)
        if (deleteButton != null) {
            // Advanced only after deleteButton is found, so if nameFileView is then absent, the
            // error names nameFileView rather than deleteButton.
            missingId = R.id.nameFileView
            val nameFileView = ViewBindings.findChildViewById<TextView>(view, R.id.nameFileView)
            if (nameFileView != null) {
                // The cast requires the layout's root view to be a CardView.
                return CardBinding(view as CardView, deleteButton, nameFileView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
