/*
 * Gson request body for finding servers, with optional user filter, paging by skip and limit, and
 * a projection map.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class FindServersRequest(
    @SerializedName("user")
    val user: String?,
    @SerializedName("skip")
    val skip: Int?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("include_all")
    val includeAll: Boolean,
    @SerializedName("projection")
    val projection: Map<String, Any?>?,
)
