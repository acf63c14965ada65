/*
 * Delete click handler for an event row that records the row position, asks for confirmation and,
 * only after a positive answer, removes the event's notification in a coroutine. loading4 is shown
 * for the duration of the removal.
 */
package eventnotifications

import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraEvent
import com.cyrafen.krona.ui.fragments.eventNotifications.EventNotificationsFragment
import util.showAlertDialog
import app.viewbinding.CameraEventBinding

class EventDeleteClickHandler(val fragment: EventNotificationsFragment) :
    (CameraEvent, Int, CameraEventBinding) -> Unit {

    override fun invoke(event: CameraEvent, position: Int, binding: CameraEventBinding) {

        // Save selection position.

        fragment.viewModel.selectedPosition = position

        // Get camera id.

        val cameraId = fragment.viewModel.cameraId

        val eventId = event.id

        // Confirm event notification deletion.

        fragment.requireContext().showAlertDialog(
            message = fragment.getString(R.string.notifications_remove_event),
            positiveTitle = fragment.getString(R.string.notifications_yes),
            negativeTitle = fragment.getString(R.string.notifications_no),
            positiveListener = {

                val viewModel = fragment.viewModel

                // Launch through the base view model's coroutine helper.

                with(viewModel) {
                    viewModel.launch {

                        // Show loading4.

                        viewModel.loading4.value = true

                        // Remove event notification.

                        viewModel.repository.removeNotification(cameraId, eventId)

                        // Hide loading4.

                        viewModel.loading4.value = false
                    }
                }
            }
        )
    }
}
