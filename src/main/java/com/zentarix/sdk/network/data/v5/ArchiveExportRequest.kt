package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Times are Int, so they must fit in 32 bits. Notification is requested unless turned off.
 */
data class ArchiveExportRequest(
    @b_2("start_time")
    val startTime: Int,
    @b_2("end_time")
    val endTime: Int,
    @b_2("_need_notify")
    val isNeedToSendNotification: Boolean = true
)
