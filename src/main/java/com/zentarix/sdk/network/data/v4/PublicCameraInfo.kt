package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName as b_2

/**
 * Width and height carry no wire-name mapping, unlike the two name fields.
 */
data class PublicCameraInfo(
    @b_2("server_name")
    val serverName: String,
    @b_2("camera_name")
    val cameraName: String,
    val width: Int,
    val height: Int
)
