/*
 * Maps the motion_detector/enabled config from a call state to a MotionDetection event and hands
 * both to updateSetting.
 */
package com.cyrafen.krona.ui.fragments.video.settingCamera

import camerasettings.CameraSettingViewModel
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.networkcall.NetworkCallState

class MotionDetectorToggleAction(val viewModel: CameraSettingViewModel) :
    (NetworkCallState<Map<String, CameraConfig>>) -> Unit {

    override fun invoke(it: NetworkCallState<Map<String, CameraConfig>>) {
        val config = viewModel.getConfig(it, "motion_detector/enabled")
        // A null config makes the value "null", so the event carries false.
        viewModel.updateSetting(
            config,
            CameraSettingEvent.MotionDetection(
                config?.value.toString().toBoolean()
            )
        )
    }

}
