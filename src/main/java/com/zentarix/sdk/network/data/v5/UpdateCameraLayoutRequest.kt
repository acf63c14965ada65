package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only items is required. Name, columns and rows may be null.
 */
data class UpdateCameraLayoutRequest (
  @b_2("items") val items: List<CameraLayoutItem>,
  @b_2("name") val name: String?,
  @b_2("columns") val columns: Int?,
  @b_2("rows") val rows: Int?,
)
