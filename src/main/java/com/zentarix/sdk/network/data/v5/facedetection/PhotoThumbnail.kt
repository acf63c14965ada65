package com.zentarix.sdk.network.data.v5.facedetection

data class PhotoThumbnail(
  val url: String?,
  private val resolution: List<Int>?,
  val quality: Float?,
) {
  // Width and height, present only when the resolution has exactly two entries
  private val dimensions = if (resolution?.size == 2) resolution else null
  /**
   * Resolution is ordered width then height: [640, 480] gives height 480.
   */
  val height: Int? get() = dimensions?.get(1)
  val width: Int? get() = dimensions?.get(0)
}
