/*
 * Query body for listing exported records: paging by skip and limit, creation-time bounds, and an
 * optional projection map of names to ints.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class ExportedRecordListRequest(
    @SerializedName("skip")
    val skip: Int?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("created_since")
    val createdSince: Double?,
    @SerializedName("created_until")
    val createdUntil: Double?,
    @SerializedName("projection")
    val projection: Map<String, Int>? = null
)
