/*
 * Gson request body that sets the given camera's mode to a string.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class CameraModeRequest(
        @JsonName("camera_pk") private val cameraId: Int,
        @JsonName("mode") private val mode: String
)
