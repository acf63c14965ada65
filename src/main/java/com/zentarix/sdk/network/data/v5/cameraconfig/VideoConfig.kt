/*
 * Builds keys of the form streams/<index>/<path> and casts raw values; a value of the wrong type
 * throws ClassCastException rather than giving null.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

internal fun getKey(streamType: StreamConfigType, parameterType: StreamParameterConfigType): String {
    return "streams/${streamType.index}/${parameterType.path}"
}

internal fun mapToString(value: Any?) = value as String?
internal fun mapToInt(value: Any?) = (value as Number?)?.toInt()
