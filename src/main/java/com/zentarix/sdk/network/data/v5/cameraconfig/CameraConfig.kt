/*
 * Raw camera setting as read by Gson, where the JSON keys state, last_known_value and readonly map
 * onto the annotated fields.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

import com.google.gson.annotations.SerializedName

data class CameraConfig(
    val value: Any?,
    val type: String?,
    val range: List<Any?>?,
    @SerializedName("state")
    val state: CameraConfigState?,
    @SerializedName("last_known_value")
    val lastKnownValue: Any?,
    @SerializedName("readonly")
    val isReadonly: Boolean?
)
