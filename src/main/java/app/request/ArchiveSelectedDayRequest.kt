/*
 * Gson request body naming a camera and a day; the day may be null.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class ArchiveDayRequest(
    @JsonName("camera_pk") private val cameraId: Int,
    @JsonName("day") private val day: String?
)
