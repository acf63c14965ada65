/*
 * Gson request body that asks for archive calendar data between two date strings, with an optional
 * timezone.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

internal data class GetArchiveCalendarRequestDateRange(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("timezone") val timezone: String?,
)
