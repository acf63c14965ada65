/*
 * Starts the two-step microphone change: it sets loading3, sends the switch state to the camera's
 * microphone-sound endpoint and hands the result to MicrophoneCallStatusListener.
 */
package camerasettings

import android.view.View
import app.viewbinding.CameraSettingsBinding
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment

class MicrophoneClickListener(
    private val fragment: CameraSettingFragment,
    private val binding: CameraSettingsBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val vm = fragment.viewModel
        val enabled = binding.microphoneSwitch.isChecked
        vm.loading3.value = true
        vm.sdkHolder.networkSdk?.api5Service
            ?.setCameraMicrophoneSoundEnabled(vm.cameraId, enabled)
            ?.enqueue(MicrophoneCallStatusListener(vm, enabled)) ?: run { vm.loading3.value = false }
    }
}
