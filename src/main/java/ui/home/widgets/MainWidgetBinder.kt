/*
 * Inflates the main-widget item layout and binds its three child views into a MainWidgetBinding.
 * Any view that cannot be found ends the build with an exception carrying its resource name.
 */
package ui.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.cyrafen.krona.R
import app.viewbinding.MainWidgetBinding

object MainWidgetBinder : Function2<LayoutInflater, ViewGroup, MainWidgetBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): MainWidgetBinding {
        // attachToRoot is false, so the adapter attaches the view itself.
        val root = inflater.inflate(R.layout.item_main_widget, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.deleteWidgetView
        // Lookups are nested in a fixed order and missingId tracks the one being tried. For
        // example, if deleteWidgetView and iconWidgetView exist but titleView does not, the
        // message names titleView.
        val deleteWidgetView = ViewBindings.findChildViewById<ImageView>(root, R.id.deleteWidgetView)
        if (deleteWidgetView != null) {
            missingId = R.id.iconWidgetView
            val iconWidgetView = ViewBindings.findChildViewById<ImageView>(root, R.id.iconWidgetView)
            if (iconWidgetView != null) {
                missingId = R.id.titleView
                val titleView = ViewBindings.findChildViewById<TextView>(root, R.id.titleView)
                if (titleView != null) {
                    // A layout root that is not a MaterialCardView fails this cast with
                    // ClassCastException.
                    return MainWidgetBinding(
                        root as MaterialCardView,
                        deleteWidgetView,
                        iconWidgetView,
                        titleView
                    )
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
