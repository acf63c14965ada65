/*
 * Turns the night_vision/mode config into a NightVision event for updateSetting by matching its
 * value against each NightVisionMode key.
 */
package com.cyrafen.krona.ui.fragments.video.settingCamera

import camerasettings.CameraSettingViewModel
import camerasettings.NightVisionMode
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.networkcall.NetworkCallState

class NightVisionModeAction(val viewModel: CameraSettingViewModel) : (NetworkCallState<Map<String, CameraConfig>>) -> Unit {

    override fun invoke(it: NetworkCallState<Map<String, CameraConfig>>) {
        val config = viewModel.getConfig(it, "night_vision/mode")
        // The first mode whose key equals the value's string wins. A missing config or an unknown
        // value falls back to OFF.
        viewModel.updateSetting(
            config,
            CameraSettingEvent.NightVision(
                NightVisionMode.values().firstOrNull {type->
                    config?.value.toString() == type.key }
                    ?: NightVisionMode.OFF)
        )
    }

}
