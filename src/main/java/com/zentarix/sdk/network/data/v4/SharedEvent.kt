package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

data class SharedEvent(
    @b_2("token")
    val token: String,
    @b_2("page")
    val pageUrl: String,
    @b_2("name")
    val name: String,
    @b_2("description")
    val description: String,
    @b_2("source.server:source.camera")
    val cameraId: String?,
    @b_2("clip")
    val clipUrl: String,
    @b_2("preview")
    val previewUrl: String,
    @b_2("source.id")
    val id: String?,
    @b_2("source.type")
    val type: String?,
    @b_2("source.time")
    val timestamp: Date?
): Comparable<SharedEvent> {

    // Newer events sort first; a missing timestamp counts as 0.
    override fun compareTo(other: SharedEvent): Int {
        // Ties, including both timestamps missing, must return 0; otherwise each side would report
        // -1 against the other.
        if (timestamp == other.timestamp) return 0
        val l = timestamp?.time ?: 0L
        val r = other.timestamp?.time ?: 0L
        // E.g. l=200, r=100 gives -1, so the later event sorts first.
        return if (l < r) 1 else -1
    }
}
