/*
 * Gson request body carrying one camera id as camera_id, left open for subclassing.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

open class CameraIdRequest(
    @JsonName("camera_id") val cameraId: String
)
