/*
 * Sends the upside-down switch state to the camera and hands the result to
 * ViewModelCallStatusListener. loading3 is set true before the call.
 */
package camerasettings

import android.view.View
import app.viewbinding.CameraSettingsBinding
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment

class UpsideDownClickListener(
    private val fragment: CameraSettingFragment,
    private val binding: CameraSettingsBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        val vm = fragment.viewModel
        val checked = binding.upsideDownSwitch.isChecked
        vm.loading3.value = true
        vm.sdkHolder.networkSdk?.api5Service
            ?.setUpsideDown(vm.cameraId, checked)
            ?.enqueue(ViewModelCallStatusListener(vm)) ?: run { vm.loading3.value = false }
    }
}
