/*
 * Applies each CameraInfo update to the camera settings dialog. It copies the camera's id and mode
 * into the dialog's view model, then refreshes the sleep-mode and Wi-Fi labels. The click handlers
 * read the copied values later, so ToggleCameraModeClick, which reads the lateinit mode, needs
 * this observer to have run at least once.
 */
package app.ui.camera

import app.viewbinding.SettingCameraBinding
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.CameraInfo
import com.cyrafen.krona.domain.model.CameraStatus
import com.cyrafen.krona.ui.dialogs.cameraSetting.CameraSettingDialog
import kotlin.jvm.internal.Lambda
import util.setVisible

internal class CameraInfoObserver(
        val dialog: CameraSettingDialog,
        val binding: SettingCameraBinding
) : Lambda<Unit>(1), Function1<CameraInfo, Unit> {
    override fun invoke(p1: CameraInfo) {
        dialog.run {
            viewModel.run {
                cameraId = p1.id
                cameraMode = p1.mode
            }
            binding.apply {
                sleepModeView.text = getString(
                        when (p1.status) {
                            CameraStatus.ONLINE -> R.string.setting_sleep_mode
                            else -> R.string.setting_off_sleep_mode
                        }
                )
                // Fills setting_change with the network type's own label string as its format
                // argument.
                changeWiFiView.text = getString(R.string.setting_change, getString(p1.networkType.labelRes))
                // A DISCONNECTED camera hides the view after its off-label text has already been
                // set above.
                sleepModeView.setVisible(p1.status != CameraStatus.DISCONNECTED)
            }
        }
    }
}
