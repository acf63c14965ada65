package com.zentarix.sdk.network.data.v5.cameraconfig

import com.google.gson.annotations.SerializedName as b_2

/**
 * value, lastKnownValue and range entries are untyped, so each mapper checks their runtime types.
 */
data class CameraConfig(
    val value: Any?,
    val type: String?,
    val range: List<Any?>?,
    @b_2("state")
    val state: CameraConfigState?,
    @b_2("last_known_value")
    val lastKnownValue: Any?,
    @b_2("readonly")
    val isReadonly: Boolean?
)
