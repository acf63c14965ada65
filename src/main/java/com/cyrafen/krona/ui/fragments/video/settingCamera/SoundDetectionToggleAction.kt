package com.cyrafen.krona.ui.fragments.video.settingCamera

import camerasettings.CameraSettingViewModel
import com.zentarix.sdk.network.networkcall.NetworkCallState

/**
 * Same pattern for "sound_detection/enabled"; anything but "true", including a missing config,
 * reads as off.
 */
class SoundDetectionToggleAction(val viewModel: CameraSettingViewModel) : (NetworkCallState) -> Unit{
    override fun invoke(it: NetworkCallState) {
        val config = viewModel.getConfig(it, "sound_detection/enabled")
        viewModel.updateSetting(
            config,
            CameraSettingEvent.SoundDetection(
                config?.value.toString().toBoolean()
            )
        )
    }
}
