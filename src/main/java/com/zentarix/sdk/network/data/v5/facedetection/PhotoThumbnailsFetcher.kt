/*
 * Re-keys thumbnails by level: "original" becomes -1, and a key containing thumbnail_N becomes N.
 */
package com.zentarix.sdk.network.data.v5.facedetection

private val thumbnailRegex = Regex("thumbnail_(\\d+)")

internal fun Map<String, PhotoThumbnail>?.fetchThumbnails(): Map<Int, PhotoThumbnail> {
    return this?.mapNotNull { entry ->
        val lod = if (entry.key == "original") {
            -1
        } else {
            thumbnailRegex.find(entry.key)?.groups?.get(1)?.value?.toInt()
        }
        // Other keys are dropped, and a null map yields an empty map.
        lod ?: return@mapNotNull null
        lod to entry.value
    }?.toMap().orEmpty()
}
