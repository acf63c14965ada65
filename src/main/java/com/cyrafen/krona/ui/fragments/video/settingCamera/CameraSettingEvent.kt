/*
 * Events that each carry one camera setting: a toggle, a sensitivity, a night vision mode, or a
 * filtered feature list with its camera.
 */
package com.cyrafen.krona.ui.fragments.video.settingCamera

import camerasettings.NightVisionMode
import com.zentarix.sdk.network.data.v5.Camera

sealed class CameraSettingEvent {
    data class MotionDetection(val isChecked: Boolean) : CameraSettingEvent()
    data class SoundDetection(val isChecked: Boolean) : CameraSettingEvent()

    data class SoundSensitivity(val sensitivity: Double) : CameraSettingEvent()

    data class Microphone(val isChecked: Boolean) : CameraSettingEvent()

    data class NightVision(val type: NightVisionMode): CameraSettingEvent()

    data class Notification(val isChecked: Boolean) : CameraSettingEvent()

    data class ZentarixCamera(val listSetting: List<String>, val camera: Camera) :
        CameraSettingEvent()

    /**
     * This is declared in the base class body, so it is left out of each data subclass's equals,
     * hashCode, toString and copy.
     */
    var enabled: Boolean = false
}
