package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable with no defaults, so pass null explicitly to omit one.
 */
data class GetCameraLayoutsRequest(
    @b_2("user") val user: String?,
    @b_2("limit") val limit: Int?,
    @b_2("skip") val skip: Int?,
)
