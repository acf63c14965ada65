/*
 * Paged camera-list request: skip and limit choose a window, projection picks returned fields.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

data class CameraListRequest(
    @JsonName("skip") val skip: Int,
    @JsonName("limit") val limit: Int,
    @JsonName("projection") val projection: Map<String, Any?>
)
