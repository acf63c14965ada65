/*
 * Request body for sharing a camera with a phone number; permissions has no annotation, so it
 * serializes under its own property name.
 */
package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes
import com.google.gson.annotations.SerializedName as JsonName

data class ShareByPhoneRequest(
    @JsonName("phone_number")
    val phoneNumber: String,
    @JsonName("camera_id")
    val cameraId: String,
    val permissions: List<CameraPermissionTypes>
)
