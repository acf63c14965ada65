/*
 * Reads the sound detection on/off and sensitivity settings from a config set once, at
 * construction, and builds patches that change them. Each property and its patch builder share one
 * key constant. A property is null when its entry doesn't convert to the expected shape.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

class SoundDetectorConfigMapper(configs: CameraConfigs) {

    @Suppress("MemberVisibilityCanBePrivate")
    val soundDetectorEnabledConfig: CameraBooleanConfig? =
        configs.parseSyncable(SOUND_DETECTOR_ENABLED_KEY).asCameraBooleanConfig()

    /**
     * This is null unless a chosen point and at least two range bounds convert to integers.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val soundDetectorRangeConfig: PointInIntRangeConfig? =
        configs.parseSyncable(SOUND_DETECTOR_SENSITIVITY_KEY).asPointInIntRange()

    companion object {

        private const val SOUND_DETECTOR_ENABLED_KEY = "sound_detection/enabled"
        private const val SOUND_DETECTOR_SENSITIVITY_KEY = "sound_detection/sensitivity"

        fun createSoundDetectorEnabledPatch(value: Boolean): ConfigsPatch {
            return createPatch(SOUND_DETECTOR_ENABLED_KEY, value)
        }

        fun createSoundDetectorSensitivityPatch(value: Int): ConfigsPatch {
            return createPatch(SOUND_DETECTOR_SENSITIVITY_KEY, value)
        }
    }
}
