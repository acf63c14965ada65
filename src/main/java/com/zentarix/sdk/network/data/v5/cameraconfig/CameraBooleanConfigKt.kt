@file:JvmName("CameraBooleanConfigKt")

package com.zentarix.sdk.network.data.v5.cameraconfig

import kotlin.Pair

fun Pair<CameraConfig, CameraConfigState>?.asCameraBooleanConfig(): CameraBooleanConfig? {
    val value = this?.first?.value
    // The explicit null check lets the compiler smart-cast this for this.second.
    if (value is Boolean && this != null) {
        return CameraBooleanConfig(value, this.second)
    }
    return null
}
