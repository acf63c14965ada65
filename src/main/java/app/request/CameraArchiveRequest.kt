/*
 * Gson request body that selects one camera's archive by year and month number.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class CameraArchiveRequest(
    @JsonName("camera_pk") private val cameraId: Int,
    @JsonName("year") private val year: Int,
    @JsonName("month") private val month: Int
)
