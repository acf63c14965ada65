/*
 * Schedule entry running from startTime to endTime and carrying any value; equals adds endTime and
 * value to the base check.
 */
package com.zentarix.sdk.network.data.v5

open class DayScheduleInterval(
    startTime: String,
    val endTime: String,
    open val value: Any?
) : DaySchedule(startTime) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        if (!super.equals(other)) return false

        other as DayScheduleInterval

        if (endTime != other.endTime) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Leaves startTime out of the hash. Equal objects still hash alike, because equals requires
     * all three fields to match.
     */
    override fun hashCode(): Int {
        var result = endTime.hashCode()
        // A null value contributes 0, giving 31 * endTime.hashCode().
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
