/*
 * Inflates the facility list item layout and builds its binding by looking up the icon and name
 * views by ID. If either is absent, it throws with the resource name of the first one missing,
 * checking the icon before the name.
 */
package app.connect

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ItemConnectFacilityBinding
import com.google.android.material.card.MaterialCardView
import com.cyrafen.krona.R

object ConnectFacilityItemBinder : (LayoutInflater, ViewGroup) -> ItemConnectFacilityBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemConnectFacilityBinding {
        val view = inflater.inflate(R.layout.item_connect_facility, parent, false)
        // Starts as the icon ID so that a failed icon lookup reports the icon. It changes to the
        // name ID only after the icon is found.
        var missingId = R.id.connectFacilityIconView
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.connectFacilityIconView)
        if (iconView != null) {
            // The layout root must be a MaterialCardView or this cast throws. The same object
            // fills both the root and the card slot of the binding.
            val cardView = view as MaterialCardView
            val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.connectFacilityNameView)
            if (nameView != null) {
                return ItemConnectFacilityBinding(cardView, iconView, cardView, nameView)
            }
            missingId = R.id.connectFacilityNameView
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
