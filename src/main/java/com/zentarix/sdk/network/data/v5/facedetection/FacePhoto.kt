/*
 * Gson model of a photo whose thumbnails arrive keyed by string; thumbnailsMap re-derives the
 * Int-keyed map through fetchThumbnails on every read, with no caching.
 */
package com.zentarix.sdk.network.data.v5.facedetection

import com.google.gson.annotations.SerializedName
import java.util.Date

data class FacePhoto(
    val id: String?,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("thumbnails")
    val rawThumbnails: Map<String, PhotoThumbnail>?,
    val url: String?
) {
    // Thumbnails keyed by their numeric size.
    val thumbnailsMap: Map<Int, PhotoThumbnail>
        get() = rawThumbnails.fetchThumbnails()
}
