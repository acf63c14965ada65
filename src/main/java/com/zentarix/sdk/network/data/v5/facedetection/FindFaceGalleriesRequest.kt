/*
 * Filters a face gallery search by type, cameras and folders; Gson writes each field under its
 * annotated key.
 */
package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName as JsonName

internal data class FindFaceGalleriesRequest(
    @field:JsonName("type") val type: FaceGalleryType?,
    @field:JsonName("cameras") val cameras: List<String>?,
    @field:JsonName("folders") val folders: List<String>?
)
