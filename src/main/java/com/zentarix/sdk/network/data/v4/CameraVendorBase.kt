/*
 * Holds the vendor fields without models or order, and is open so subclasses can extend it.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

open class CameraVendorBase(
        val id: String,
        val name: String,
        @SerializedName("popular") val isPopular: Boolean,
        @SerializedName("logo_url") val logoUrl: String?
)
