/*
 * Reads sound_detection/enabled from the call state and gives updateSetting a SoundDetection event
 * built from it.
 */
package com.cyrafen.krona.ui.fragments.video.settingCamera

import camerasettings.CameraSettingViewModel
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.networkcall.NetworkCallState

class SoundDetectionToggleAction(val viewModel: CameraSettingViewModel) : (NetworkCallState<Map<String, CameraConfig>>) -> Unit{
    override fun invoke(it: NetworkCallState<Map<String, CameraConfig>>) {
        val config = viewModel.getConfig(it, "sound_detection/enabled")
        // Only a value whose string is "true", ignoring case, gives true. A null config gives
        // false.
        viewModel.updateSetting(
            config,
            CameraSettingEvent.SoundDetection(
                config?.value.toString().toBoolean()
            )
        )
    }
}
