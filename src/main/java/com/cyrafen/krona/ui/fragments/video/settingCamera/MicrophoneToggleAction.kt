/*
 * Reads the microphone/enabled entry from a config call state and passes it to updateSetting with
 * a Microphone event.
 */
package com.cyrafen.krona.ui.fragments.video.settingCamera

import camerasettings.CameraSettingViewModel
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.networkcall.NetworkCallState

class MicrophoneToggleAction(val viewModel: CameraSettingViewModel) : (NetworkCallState<Map<String, CameraConfig>>) -> Unit{
    override fun invoke(it: NetworkCallState<Map<String, CameraConfig>>) {
        val config = viewModel.getConfig(it, "microphone/enabled")
        // A missing config becomes the string "null", which toBoolean reads as false. Only "true",
        // in any letter case, gives true.
        viewModel.updateSetting(
            config,
            CameraSettingEvent.Microphone(
                config?.value.toString().toBoolean()
            )
        )
    }

}
