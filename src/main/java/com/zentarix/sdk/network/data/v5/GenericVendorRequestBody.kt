/*
 * Gson request body with an optional vendor ID and a flag that asks for models.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

internal data class GenericVendorRequestBody(
    @SerializedName("show_models") val withModels: Boolean = false,
    @SerializedName("vendor_id") val vendorId: String? = null,
)
