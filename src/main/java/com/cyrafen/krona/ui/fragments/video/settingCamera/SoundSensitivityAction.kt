/*
 * Builds a SoundSensitivity event from the sound_detection/sensitivity config and passes it with
 * the config to updateSetting.
 */
package com.cyrafen.krona.ui.fragments.video.settingCamera

import camerasettings.CameraSettingViewModel
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.networkcall.NetworkCallState
import util.toDoubleOrZero

class SoundSensitivityAction(val viewModel: CameraSettingViewModel) : (NetworkCallState<Map<String, CameraConfig>>) -> Unit{
    override fun invoke(it: NetworkCallState<Map<String, CameraConfig>>) {
        val config = viewModel.getConfig(it, "sound_detection/sensitivity")
        viewModel.updateSetting(
            config,
            CameraSettingEvent.SoundSensitivity(
                config?.value.toString().toDoubleOrNull().toDoubleOrZero()
            )
        )
    }

}
