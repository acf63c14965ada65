/*
 * Works out the current night vision mode and opens the mode picker dialog with it. The chosen
 * mode goes to NightVisionModeSelectedListener.
 */
package camerasettings

import android.view.View
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingEvent
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment
import ui.dialogs.NightVisionStateFragment

class NightVisionClickListener(
    private val fragment: CameraSettingFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // First it reads the camera's key from a camera event and matches it to an enum key, then
        // it tries a NightVision event's type, and otherwise it uses OFF. For example, the key
        // "auto" gives AUTO, while an unmatched key on a camera event gives OFF.
        val currentMode = fragment.viewModel.settingState.value
            .let { it as? CameraSettingEvent.ZentarixCamera }
            ?.camera
            ?.let { fragment.getNightVisionMode(it) }
            ?.let { key -> NightVisionMode.values().find { it.key == key } }
            ?: fragment.viewModel.settingState.value
                .let { it as? CameraSettingEvent.NightVision }?.type
            ?: NightVisionMode.OFF
        NightVisionStateFragment(currentMode, NightVisionModeSelectedListener(fragment))
            .show(fragment.childFragmentManager, "NightVisionStateDialog")
    }
}
