/*
 * Vendor read from JSON, with its name taken from vendor_name; its camera and DVR group lists may
 * be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class GenericVendor(
    @SerializedName("id")
    override val id: String,
    @SerializedName("vendor_name")
    override val name: String,
    @SerializedName("cameras")
    val cameraGroups: List<GenericCameraGroup>? = null,
    @SerializedName("dvrs")
    val dvrGroups: List<GenericDvrGroup>? = null
) : Vendor()
