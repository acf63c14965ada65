/*
 * Inflates one event notification row and binds its four required children. It fails with a
 * NullPointerException naming the first child that is missing.
 */
package eventnotifications

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cyrafen.krona.R
import app.viewbinding.CameraEventBinding

object EventNotificationItemInflater : (LayoutInflater, ViewGroup) -> CameraEventBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CameraEventBinding {
        // attachToRoot is false: parent only supplies layout parameters, and the caller adds the
        // view to the parent itself.
        val itemView = inflater.inflate(R.layout.item_event_notifications, parent, false)

        // Id of the child being looked up, reported if it is missing.
        var missingId = R.id.dateHeader
        val dateHeader = ViewBindings.findChildViewById<TextView>(itemView, R.id.dateHeader)
        if (dateHeader != null) {
            missingId = R.id.dateView
            val dateView = ViewBindings.findChildViewById<TextView>(itemView, R.id.dateView)
            if (dateView != null) {
                missingId = R.id.deleteEvent
                val deleteEvent = ViewBindings.findChildViewById<ImageButton>(itemView, R.id.deleteEvent)
                if (deleteEvent != null) {
                    missingId = R.id.eventDescriptionView
                    val eventDescriptionView =
                        ViewBindings.findChildViewById<TextView>(itemView, R.id.eventDescriptionView)
                    if (eventDescriptionView != null) {
                        // The root view of the layout must be a ConstraintLayout, or this cast
                        // throws a ClassCastException.
                        return CameraEventBinding(
                            itemView as ConstraintLayout,
                            dateHeader,
                            dateView,
                            deleteEvent,
                            eventDescriptionView
                        )
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id, which makes the
        // message readable.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
