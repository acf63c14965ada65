/*
 * Gson request body for camera layouts, with an optional user filter and optional limit and skip
 * values for paging.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class GetCameraLayoutsRequest(
    @SerializedName("user") val user: String?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("skip") val skip: Int?,
)
