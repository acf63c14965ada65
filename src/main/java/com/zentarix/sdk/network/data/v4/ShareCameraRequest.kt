/*
 * Request body for sharing one camera with a grantee and the rights to give; the grantee goes
 * under the JSON key email.
 */
package com.zentarix.sdk.network.data.v4

import com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes
import com.google.gson.annotations.SerializedName

data class ShareCameraRequest(
    @SerializedName("server")
    val serverId: String,
    @SerializedName("camera")
    val cameraId: Int,
    @SerializedName("email")
    val granteeName: String,
    @SerializedName("rights")
    val permission: List<CameraPermissionTypes>,
)
