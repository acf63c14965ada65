package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * A camera's video stream; index is its number in the "streams/<index>/..." config keys.
 */
sealed class StreamConfigType(val index: Int) {
    object Main : StreamConfigType(0)
    object Sub : StreamConfigType(1)
}

/**
 * A stream parameter; path is its last part in the "streams/<index>/<path>" config keys.
 */
sealed class StreamParameterConfigType(val path: String) {
    object Bitrate : StreamParameterConfigType("bitrate")
    object Fps : StreamParameterConfigType("fps")
    object Resolution : StreamParameterConfigType("resolution")
}
