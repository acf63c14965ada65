/*
 * Wraps one month of per-day archive coverage counts with its year, month and optional time zone.
 * It answers whether an instant falls on a day that has recorded coverage, and saves and loads
 * itself as JSON through the SDK's shared Gson instance.
 */
package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import java.util.Calendar
import java.util.TimeZone

data class ArchiveCalendar(
    private val archiveCalendarMonth: ArchiveCalendarMonth,
    val year: Int,
    val month: Int,
    val timezone: String?
) {

    val dailyCoverageValues = archiveCalendarMonth.dailyCoverageValues

    fun hasRecordForDay(timeInMillis: Long): Boolean {
        // With no coverage list, no day counts as recorded.
        val dailyCoverage = archiveCalendarMonth.dailyCoverageValues
            ?: return false
        // With no zone name the device's default zone is used; an unknown ID makes
        // TimeZone.getTimeZone fall back to GMT.
        val calendar = if (timezone != null) {
            Calendar.getInstance(TimeZone.getTimeZone(timezone))
        } else {
            Calendar.getInstance()
        }
        calendar.timeInMillis = timeInMillis

        // DAY_OF_MONTH starts at 1, coverage values are indexed from 0
        val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH) - 1
        // Calendar.MONTH is zero-based, so January must be stored as 0; a day counts only if its
        // count is above zero, e.g. the 31st needs 31 entries.
        return calendar.get(Calendar.YEAR) == year
            && calendar.get(Calendar.MONTH) == month
            && dayOfMonth >= 0
            && dayOfMonth < dailyCoverage.size
            && dailyCoverage[dayOfMonth] > 0
    }

    fun toJson(): String = ZentarixNetworkSdk.defaultGson.toJson(this, ArchiveCalendar::class.java)

    companion object {
        @JvmStatic
        fun fromJson(json: String): ArchiveCalendar =
            ZentarixNetworkSdk.defaultGson.fromJson(json, ArchiveCalendar::class.java)
    }
}
