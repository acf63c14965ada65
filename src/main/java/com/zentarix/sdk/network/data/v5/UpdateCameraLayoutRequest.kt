/*
 * Gson request body listing camera layout items, with an optional name, column count and row
 * count.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class UpdateCameraLayoutRequest (
  @SerializedName("items") val items: List<CameraLayoutItem>,
  @SerializedName("name") val name: String?,
  @SerializedName("columns") val columns: Int?,
  @SerializedName("rows") val rows: Int?,
)
