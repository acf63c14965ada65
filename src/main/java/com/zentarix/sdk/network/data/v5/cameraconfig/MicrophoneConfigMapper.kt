/*
 * Reads the microphone on/off and sensitivity settings from a config set once, at construction,
 * and builds patches that change them. Each property and its patch builder share one key constant,
 * so changing a key moves both the read and the write.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

class MicrophoneConfigMapper(configs: CameraConfigs) {

    @Suppress("MemberVisibilityCanBePrivate")
    val microphoneEnabledConfig: CameraBooleanConfig? =
        configs.parseSyncable(MICROPHONE_ENABLED_KEY).asCameraBooleanConfig()

    /**
     * This is null unless asPointInIntRange can read a chosen point and at least two range bounds.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val microphoneSensitivityConfig: PointInIntRangeConfig? =
        configs.parseSyncable(MICROPHONE_SENSITIVITY_KEY).asPointInIntRange()

    companion object {

        private const val MICROPHONE_ENABLED_KEY = "microphone/enabled"
        private const val MICROPHONE_SENSITIVITY_KEY = "microphone/sensitivity"

        fun createMicrophoneEnabledPatch(value: Boolean): ConfigsPatch {
            return createPatch(MICROPHONE_ENABLED_KEY, value)
        }

        fun createMicrophoneSensitivityPatch(value: Int): ConfigsPatch {
            return createPatch(MICROPHONE_SENSITIVITY_KEY, value)
        }
    }
}
