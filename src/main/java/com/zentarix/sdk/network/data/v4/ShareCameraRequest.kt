package com.zentarix.sdk.network.data.v4

import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes
import com.google.gson.annotations.SerializedName as b_2

/**
 * The grantee goes out under the "email" key, and several rights can be granted at once.
 */
data class ShareCameraRequest(
    @b_2("server")
    val serverId: String,
    @b_2("camera")
    val cameraId: Int,
    @b_2("email")
    val granteeName: String,
    @b_2("rights")
    val permission: List<CameraPermissionTypes>,
)
