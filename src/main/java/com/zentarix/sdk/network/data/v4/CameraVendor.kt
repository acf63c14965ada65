/*
 * Describes a camera vendor from JSON. Its display order, logo URL and nested camera models may
 * all be absent.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

class CameraVendor(
    val id: String,
    val name: String,
    @SerializedName("popular") val isPopular: Boolean,
    val order: Int?,
    @SerializedName("logo_url") val logoUrl: String?,
    @SerializedName("models") val cameraModels: List<CameraModel>?
)
