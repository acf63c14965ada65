/*
 * Reads the LED on/off setting from a config set at construction, and builds patches that change
 * it under the same key constant.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

class LedConfigMapper(configs: CameraConfigs) {

    @Suppress("MemberVisibilityCanBePrivate")
    val ledConfig: CameraBooleanConfig? = configs.parseSyncable(LED_ENABLED_KEY).asCameraBooleanConfig()

    companion object {

        private const val LED_ENABLED_KEY = "led/enabled"

        fun createEnablePatch(value: Boolean): ConfigsPatch {
            return createPatch(LED_ENABLED_KEY, value)
        }
    }
}
