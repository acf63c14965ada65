/*
 * Gson model of a shared event with its token, page, clip and preview links, and optional source
 * fields read from dotted keys. Events sort by source time.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName
import java.util.Date

data class SharedEvent(
    @SerializedName("token")
    val token: String,
    @SerializedName("page")
    val pageUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("source.server:source.camera")
    val cameraId: String?,
    @SerializedName("clip")
    val clipUrl: String,
    @SerializedName("preview")
    val previewUrl: String,
    @SerializedName("source.id")
    val id: String?,
    @SerializedName("source.type")
    val type: String?,
    @SerializedName("source.time")
    val timestamp: Date?
): Comparable<SharedEvent> {

    // Newer events sort first; a missing timestamp counts as 0.
    override fun compareTo(other: SharedEvent): Int {
        // Also catches two null timestamps, which would otherwise reach the last line and give -1.
        if (timestamp == other.timestamp) return 0
        val l = timestamp?.time ?: 0L
        val r = other.timestamp?.time ?: 0L
        // Example: l=100 and r=200 gives 1, so this event sorts after the newer one.
        return if (l < r) 1 else -1
    }
}
