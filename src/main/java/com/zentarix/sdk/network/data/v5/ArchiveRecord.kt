package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * endTime is derived as startTime plus duration, in the same units.
 */
data class ArchiveRecord(
    @b_2("start_time")
    val startTime: Long,
    @b_2("duration")
    val duration: Long,
    @b_2("type")
    val type: ArchiveRecordType,
    @b_2("playback_allowed")
    val playbackAllowed: Boolean
)
