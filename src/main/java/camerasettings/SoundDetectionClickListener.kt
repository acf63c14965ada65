/*
 * Sends the sound detection switch state as the "sound_detection/enabled" config key.
 * SoundDetectionToggleAction receives the reply.
 */
package camerasettings

import android.view.View
import app.viewbinding.CameraSettingsBinding
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment
import com.cyrafen.krona.ui.fragments.video.settingCamera.SoundDetectionToggleAction

class SoundDetectionClickListener(
    private val fragment: CameraSettingFragment,
    private val binding: CameraSettingsBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val vm = fragment.viewModel
        // The switch's checked state after the tap is the value that is sent.
        val enabled = binding.soundDetectionSwitch.isChecked
        vm.updateCameraConfig(vm.sdkHolder, "sound_detection/enabled", enabled, action = SoundDetectionToggleAction(vm))
    }
}
