/*
 * Gson request body for creating a named camera layout sized by columns and rows, with an optional
 * user.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

data class CreateCameraLayoutRequest(
    @JsonName("name")
    val name: String,
    @JsonName("columns")
    val columns: Int,
    @JsonName("rows")
    val rows: Int,
    @JsonName("user")
    val user: String?,
)
