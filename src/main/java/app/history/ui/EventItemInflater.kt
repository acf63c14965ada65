/*
 * Inflates the event row layout and binds its four text views for use as a function value, looking
 * them up in a fixed order. The first view that is missing stops the chain, and its resource name
 * goes into the thrown exception.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.EventBinding
import com.cyrafen.krona.R

object EventItemInflater : (LayoutInflater, ViewGroup) -> EventBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): EventBinding {
        // Passing false returns the view without attaching it to the parent, leaving attachment to
        // the caller.
        val view = inflater.inflate(R.layout.item_event, parent, false)
        // Id of the child view that is looked up, reported if it is missing
        var missingId = R.id.dateView
        val dateView = ViewBindings.findChildViewById<TextView>(view, R.id.dateView)
        if (dateView != null) {
            missingId = R.id.infoView
            val infoView = ViewBindings.findChildViewById<TextView>(view, R.id.infoView)
            if (infoView != null) {
                missingId = R.id.personNameView
                val personNameView = ViewBindings.findChildViewById<TextView>(view, R.id.personNameView)
                if (personNameView != null) {
                    missingId = R.id.titleView
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                    if (titleView != null) {
                        // The root view is cast to LinearLayout, so a layout with a different root
                        // type throws ClassCastException here.
                        return EventBinding(view as LinearLayout, dateView, infoView, personNameView, titleView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
