/*
 * Inflates the reason row without attaching it and returns a ReasonBinding holding the root twice,
 * the choice icon and the reason text. The icon is checked before the text. If either is missing,
 * the call throws a NullPointerException naming that view's resource.
 */
package ui.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrafen.krona.R
import app.viewbinding.ReasonBinding
import androidx.viewbinding.ViewBindings as ViewFinder

val ReasonItemInflater: (LayoutInflater, ViewGroup) -> ReasonBinding =
    bind@{ inflater, parent ->
        val layout = inflater.inflate(R.layout.item_reason, parent, false)
        var missingId = R.id.iconChoiceView
        val iconChoiceView = ViewFinder.findChildViewById(layout, R.id.iconChoiceView) as ImageView?
        if (iconChoiceView != null) {
            // Cast only after the icon is found; a root that is not a ConstraintLayout throws
            // ClassCastException.
            val root = layout as ConstraintLayout
            missingId = R.id.reasonView
            val reasonView = ViewFinder.findChildViewById(layout, R.id.reasonView) as TextView?
            if (reasonView != null) {
                // The root fills both the binding-root slot and its own field.
                return@bind ReasonBinding(root, iconChoiceView, root, reasonView)
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id.
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
