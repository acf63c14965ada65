/*
 * Holds the limit, newer/older bounds and gallery type for a face event query; Gson writes each
 * field under its annotated key.
 */
package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName as JsonName

internal data class FindFaceEventsRequest(
    @field:JsonName("limit") val limit: Int?,
    @field:JsonName("newer_than") val newerThan: String?,
    @field:JsonName("older_than") val olderThan: String?,
    @field:JsonName("face_gallery_type") val faceGalleryType: FaceGalleryType?,
)
