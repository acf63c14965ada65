package com.zentarix.sdk.network.data.v5.cameraconfig

class NightVisionMapper(configs: CameraConfigs) {

    /**
     * Null if parseSyncable gives null or the value doesn't map.
     */
    val nightVisionState: RangeConfig<NighVisionMode>? = configs
        .parseSyncable(NIGHT_VISION_MODE_KEY)
        ?.transformToRangeConfig { it.mapToNighVisionMode() }

    companion object {

        private const val NIGHT_VISION_MODE_KEY = "night_vision/mode"

        /**
         * Sends the lowercase value ("on"/"off"/"auto"), not the enum name.
         */
        fun createNightVisionPatch(newMode: NighVisionMode): ConfigsPatch {
            return createPatch(NIGHT_VISION_MODE_KEY, newMode.value)
        }
    }
}

/**
 * A config value as a night vision mode; null for anything but a known mode string.
 */
private fun Any?.mapToNighVisionMode(): NighVisionMode? =
    (this as? String)?.let { value -> NighVisionMode.values().firstOrNull { it.value == value } }
