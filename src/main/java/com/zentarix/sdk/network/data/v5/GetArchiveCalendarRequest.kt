package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

data class GetArchiveCalendarRequest(
    @b_2("month") val month: String,
    @b_2("timezone") val timezone: String?,
) {

    /**
     * Month is not zero-padded: year 2024, month 3 gives "2024-3".
     */
    constructor(year: Int, month: Int, timezone: String? = null) : this(
        month = "$year-$month",
        timezone = timezone,
    )
}
