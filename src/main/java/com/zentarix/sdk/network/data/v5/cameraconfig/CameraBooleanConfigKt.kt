@file:JvmName("CameraBooleanConfigKt")

package com.zentarix.sdk.network.data.v5.cameraconfig

import jd.g_2

fun g_2<CameraConfig, CameraConfigState>?.asCameraBooleanConfig(): CameraBooleanConfig? {
    val value = this?.p?.value
    // The explicit null check lets the compiler smart-cast this for this.q.
    if (value is Boolean && this != null) {
        return CameraBooleanConfig(value, this.q)
    }
    return null
}
