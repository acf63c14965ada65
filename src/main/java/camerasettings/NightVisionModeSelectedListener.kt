/*
 * Receives the mode picked in the night vision dialog and sends its key as the "night_vision/mode"
 * config value.
 */
package camerasettings

import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment
import com.cyrafen.krona.ui.fragments.video.settingCamera.NightVisionModeAction

class NightVisionModeSelectedListener(
    private val fragment: CameraSettingFragment
) : (NightVisionMode) -> Unit {
    override fun invoke(mode: NightVisionMode) {
        val vm = fragment.viewModel
        // The reply goes to NightVisionModeAction.
        vm.updateCameraConfig(vm.sdkHolder, "night_vision/mode", mode.key, action = NightVisionModeAction(vm))
    }
}
