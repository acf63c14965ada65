/*
 * Vendor entry with a display order, a logo URL and embedded camera models. id and name override
 * members of Vendor, and name is read from vendor_name.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

class EmbeddedVendor(
    @JsonName("id")
    override val id: String,
    @JsonName("vendor_name")
    override val name: String,
    @JsonName("display_order")
    val displayOrder: Int,
    @JsonName("logo_url")
    val logoUrl: String,
    @JsonName("models")
    val models: List<EmbeddedCameraModel>,
) : Vendor()
