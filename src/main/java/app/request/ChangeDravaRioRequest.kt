/*
 * Gson request body that sends a camera an ssid, a nullable password and a protection string.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class ChangeDravaRioRequest(
    @JsonName("camera_pk") private val cameraId: Int,
    @JsonName("ssid") private val ssid: String,
    @JsonName("password") private val password: String?,
    @JsonName("protection") private val protection: String
)
