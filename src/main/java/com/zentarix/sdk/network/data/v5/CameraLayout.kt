/*
 * Gson model of a named grid layout of cameras, sized by columns and rows, with the items placed
 * on it.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

data class CameraLayout(
    @JsonName("id") val id: String,
    @JsonName("name") val name: String,
    @JsonName("owner") val owner: String?,
    @JsonName("columns") val columns: Int,
    @JsonName("rows") val rows: Int,
    @JsonName("items") private val items: List<CameraLayoutItem>?,
) {
    /**
     * Turns a null or missing items value into an empty list, so callers need no null checks.
     */
    fun getItems(): List<CameraLayoutItem> = items ?: emptyList()
}
