package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default, so an empty body means false and no vendor ID.
 */
internal data class GenericVendorRequestBody(
    @b_2("show_models") val withModels: Boolean = false,
    @b_2("vendor_id") val vendorId: String? = null,
)
