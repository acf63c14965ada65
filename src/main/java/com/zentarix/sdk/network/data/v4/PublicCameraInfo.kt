/*
 * Gson model naming a camera and its server, with integer width and height.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

data class PublicCameraInfo(
    @SerializedName("server_name")
    val serverName: String,
    @SerializedName("camera_name")
    val cameraName: String,
    val width: Int,
    val height: Int
)
