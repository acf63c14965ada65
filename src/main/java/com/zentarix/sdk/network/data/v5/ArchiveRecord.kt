/*
 * One timeline segment with its start, duration, storage type and playback permission; the endTime
 * and contains extensions build on these fields.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class ArchiveRecord(
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("type")
    val type: ArchiveRecordType,
    @SerializedName("playback_allowed")
    val playbackAllowed: Boolean
)
