/*
 * Gson request body that asks for one month of archive calendar data, with an optional timezone.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class GetArchiveCalendarRequest(
    @SerializedName("month") val month: String,
    @SerializedName("timezone") val timezone: String?,
) {

    /**
     * Builds the month text without zero padding, so year 7 and month 3 give "7-3", not "7-03".
     */
    constructor(year: Int, month: Int, timezone: String? = null) : this(
        month = "$year-$month",
        timezone = timezone,
    )
}
