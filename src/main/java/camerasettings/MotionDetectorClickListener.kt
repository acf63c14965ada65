/*
 * Sends the motion detector switch state as the "motion_detector/enabled" config key.
 * MotionDetectorToggleAction receives the reply.
 */
package camerasettings

import android.view.View
import app.viewbinding.CameraSettingsBinding
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment
import com.cyrafen.krona.ui.fragments.video.settingCamera.MotionDetectorToggleAction

class MotionDetectorClickListener(
    private val fragment: CameraSettingFragment,
    private val binding: CameraSettingsBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val vm = fragment.viewModel
        // isChecked is read inside the click handler, so it holds the state after the tap.
        val toggled = binding.motionDetectorSwitch.isChecked
        vm.updateCameraConfig(vm.sdkHolder, "motion_detector/enabled", toggled, action = MotionDetectorToggleAction(vm))
    }
}
