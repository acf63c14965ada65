/*
 * Inflates one Wi-Fi list row and binds its three TextViews, or fails with the resource name of
 * the first view it cannot find.
 */
package ui.dravario

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.WiFiItemBinding
import com.cyrafen.krona.R

object WiFiItemBindingInflater : (LayoutInflater, ViewGroup) -> WiFiItemBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): WiFiItemBinding {
        // Inflated with parent for layout params but not attached, so the caller attaches the row.
        val view = inflater.inflate(R.layout.item_wi_fi, parent, false)
        // Remembers the id of the view being looked up, so a missing one can be reported
        var id = R.id.connectionState
        val connectionState = ViewBindings.findChildViewById<TextView>(view, R.id.connectionState)
        if (connectionState != null) {
            // Each step sets id before its lookup, so if nameWiFiView is missing the message names
            // nameWiFiView rather than connectionState.
            id = R.id.nameWiFiView
            val nameWiFiView = ViewBindings.findChildViewById<TextView>(view, R.id.nameWiFiView)
            if (nameWiFiView != null) {
                id = R.id.protectionView
                val protectionView = ViewBindings.findChildViewById<TextView>(view, R.id.protectionView)
                if (protectionView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    return WiFiItemBinding(view as ConstraintLayout, connectionState, nameWiFiView, protectionView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
