/*
 * One date and its coverage count from a date range response; Gson parses the date.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ArchiveDateRangeResponseItem(
    @SerializedName("date")
    val date: Date,
    @SerializedName("coverage")
    val coverage: Int
)
