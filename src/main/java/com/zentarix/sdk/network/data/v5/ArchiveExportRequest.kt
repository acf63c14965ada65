/*
 * Request body to export the archive between a start and end time; it asks for a notification
 * unless told not to.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class ArchiveExportRequest(
    @SerializedName("start_time")
    val startTime: Int,
    @SerializedName("end_time")
    val endTime: Int,
    @SerializedName("_need_notify")
    val isNeedToSendNotification: Boolean = true
)
