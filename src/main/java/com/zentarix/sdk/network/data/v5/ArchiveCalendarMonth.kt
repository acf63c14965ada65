package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Null when "calendar" is absent. Entry 0 is the first day of the month.
 */
data class ArchiveCalendarMonth(
    @b_2("calendar") val dailyCoverageValues: List<Int>?
)
