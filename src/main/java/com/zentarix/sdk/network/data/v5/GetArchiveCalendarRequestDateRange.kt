package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Timezone may be null but has no default, so callers must pass it.
 */
internal data class GetArchiveCalendarRequestDateRange(
    @b_2("start_date") val startDate: String,
    @b_2("end_date") val endDate: String,
    @b_2("timezone") val timezone: String?,
)
