/*
 * Gson request body that sends a name string for the camera given by camera_pk.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class SydaTorRequest(
        @JsonName("camera_pk") private val cameraId: Int,
        @JsonName("name") private val name: String
)
