package com.cyrafen.krona.ui.fragments.video.settingCamera

import camerasettings.CameraSettingViewModel
import com.zentarix.sdk.network.networkcall.NetworkCallState
import util.toDoubleOrZero

class SoundSensitivityAction(val viewModel: CameraSettingViewModel) : (NetworkCallState) -> Unit{
    override fun invoke(it: NetworkCallState) {
        val config = viewModel.getConfig(it, "sound_detection/sensitivity")
        viewModel.updateSetting(
            config,
            CameraSettingEvent.SoundSensitivity(
                config?.value.toString().toDoubleOrNull().toDoubleOrZero()
            )
        )
    }

}
