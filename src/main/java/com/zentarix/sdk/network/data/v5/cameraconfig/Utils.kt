/*
 * Helpers for one-key patch maps, lookup of configs that carry a state, and Double-to-Int
 * conversion.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

internal fun createPatch(key: String, value: Any) = mapOf(key to value)

internal fun Map<String, CameraConfig>.parseSyncable(key: String): Pair<CameraConfig, CameraConfigState>? {
    return this[key]?.let { config ->
        config.state?.let {
            Pair(config, it)
        }
    }
}

/**
 * Only a Double converts, truncating: 7.9 gives 7, while an Int 7 gives null.
 */
internal fun numberToInt(value: Any?) = (value as? Double)?.toInt()

@JvmName("numberToIntExt")
internal fun Any?.numberToInt() = numberToInt(this)
