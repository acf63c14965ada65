/*
 * Per-day coverage counts for one month, read from "calendar"; may be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class ArchiveCalendarMonth(
    @SerializedName("calendar") val dailyCoverageValues: List<Int>?
)
