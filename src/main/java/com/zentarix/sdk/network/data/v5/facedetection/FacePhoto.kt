package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * thumbnailsMap is not stored; each read calls fetchThumbnails on rawThumbnails again.
 */
data class FacePhoto(
    val id: String?,
    @b_2("created_at")
    val createdAt: Date?,
    @b_2("thumbnails")
    val rawThumbnails: Map<String, PhotoThumbnail>?,
    val url: String?
) {
    // Thumbnails keyed by their numeric size.
    val thumbnailsMap: Map<Int, PhotoThumbnail>
        get() = rawThumbnails.fetchThumbnails()
}
