/*
 * Gallery, subscriber, page size and page marker for a face event subscription query; Gson writes
 * each field under its annotated key.
 */
package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName as JsonName

internal data class FindFaceEventsSubscriptionRequest(
  @field:JsonName("face_gallery_id") val faceGalleryId: String?,
  @field:JsonName("subscriber_id") val subscriberId: String?,
  @field:JsonName("limit") val limit: Int?,
  @field:JsonName("page_marker") val pageMarker: String?,
)
