package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2
import java.util.Date

/**
 * Holds the date and coverage value for one day of the requested range.
 */
data class ArchiveDateRangeResponseItem(
    @b_2("date")
    val date: Date,
    @b_2("coverage")
    val coverage: Int
)
