/*
 * Device categories mapped to lowercase JSON strings, each value mirroring its JsonName key.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

enum class DeviceType(val value: String) {
    @JsonName("desktop")
    DESKTOP("desktop"),

    @JsonName("camera")
    CAMERA("camera"),

    @JsonName("dvr")
    DVR("dvr"),

    @JsonName("doorbell")
    DOORBELL("doorbell"),

    @JsonName("bridge")
    BRIDGE("bridge"),

    /**
     * Matched only by the exact JSON string unknown, like any other constant.
     */
    @JsonName("unknown")
    UNKNOWN("unknown")
}
