/*
 * Inflates the disabled-widget item layout and binds its three child views into a
 * DisabledWidgetBinding. Any view that cannot be found ends the build with an exception carrying
 * its resource name.
 */
package ui.home.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cyrafen.krona.R
import app.viewbinding.DisabledWidgetBinding

object DisabledWidgetBinder : Function2<LayoutInflater, ViewGroup, DisabledWidgetBinding> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): DisabledWidgetBinding {
        // The view is not attached to container; the caller attaches it later.
        val root = inflater.inflate(R.layout.item_disable_widget, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.iconAddView
        // Each lookup runs only if the previous one succeeded, and missingId is updated just
        // before it. For example, if iconAddView is present but iconWidgetView is absent, the
        // message names iconWidgetView.
        val iconAddView = ViewBindings.findChildViewById<ImageView>(root, R.id.iconAddView)
        if (iconAddView != null) {
            missingId = R.id.iconWidgetView
            val iconWidgetView = ViewBindings.findChildViewById<ImageView>(root, R.id.iconWidgetView)
            if (iconWidgetView != null) {
                missingId = R.id.titleView
                val titleView = ViewBindings.findChildViewById<TextView>(root, R.id.titleView)
                if (titleView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return DisabledWidgetBinding(
                        root as ConstraintLayout,
                        iconAddView,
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
