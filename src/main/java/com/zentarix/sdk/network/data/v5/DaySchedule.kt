/*
 * Base for entries in a day's schedule, each starting at a time string. Equality compares runtime
 * class and startTime only, and subclasses build on it.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

sealed class DaySchedule(
    @JsonName("start_time")
    val startTime: String,
) {
    companion object {
        /**
         * Format for startTime strings, for example 14:30:00; this class never checks it.
         */
        const val DATE_TIME_PATTERN = "HH:mm:ss"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check keeps a DayScheduleTimestamp from equaling an interval that has the same
        // start.
        if (javaClass != other?.javaClass) return false

        other as DaySchedule

        if (startTime != other.startTime) return false

        return true
    }

    override fun hashCode(): Int {
        return startTime.hashCode()
    }
}
