/*
 * Asks the repository to switch the camera to its opposite mode, then publishes the repository's
 * reply string on the view model's messageEvents.
 */
package app.ui.camera

import android.view.View
import app.request.CameraModeRequest
import com.cyrafen.krona.domain.model.CameraMode
import com.cyrafen.krona.ui.dialogs.cameraSetting.CameraSettingDialog
import kotlin.jvm.internal.Lambda

internal class ToggleCameraModeClick(
        val dialog: CameraSettingDialog
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(p1: View) {
        // Requests the opposite of the current mode
        val mode = if (dialog.viewModel.cameraMode == CameraMode.ON) {
            "off"
        } else {
            "on"
        }
        // The mode goes out as a lowercase string; any mode other than ON, not only OFF, yields
        // "on".
        val request = CameraModeRequest(dialog.viewModel.cameraId, mode)
        dialog.viewModel.run {
            // The repository call runs inside the view model's launch block, and its returned
            // string becomes messageEvents' value.
            launch {
                messageEvents.value = repository.changeCameraMode(request)
            }
        }
    }
}
