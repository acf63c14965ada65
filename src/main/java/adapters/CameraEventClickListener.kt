/*
 * A view click handler that passes a tapped camera event row to an optional callback.
 */
package adapters

import android.view.View
import app.viewbinding.CameraEventBinding
import com.cyrafen.krona.domain.model.CameraEvent

class CameraEventClickListener(
    val onEventClick: ((CameraEvent, Int, CameraEventBinding) -> Unit)?,
    val event: CameraEvent,
    val holder: CameraEventViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The position is read at tap time, so it reflects any moves since bind.
        onEventClick?.invoke(event, holder.bindingAdapterPosition, holder.binding)
    }
}
