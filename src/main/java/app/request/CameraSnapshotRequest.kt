/*
 * Gson snapshot request for a camera; the quality argument q defaults to 2.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

data class CameraSnapshotRequest(
    @JsonName("camera_pk") private val cameraId: Int,
    @JsonName("q") private val quality: Int = 2
)
