/*
 * Holds a weekly recording schedule whose day entries are DayScheduleTimestamp lists, and passes
 * them with a fixed ScheduleDataType.TIMESTAMP to the RecordingSchedule constructor. Timezone and
 * defaultMode are only forwarded, while the seven day lists are overridden here with the narrower
 * element type. equals and hashCode add those lists to the parent's own result.
 */
package com.zentarix.sdk.network.data.v5

/**
 * The data type is not a parameter, so every instance is built with TIMESTAMP.
 */
class RecordingScheduleTimestamp(
    timezone: String?,
    defaultMode: RecordingScheduleMode?,
    override val mondaySchedule: List<DayScheduleTimestamp>?,
    override val tuesdaySchedule: List<DayScheduleTimestamp>?,
    override val wednesdaySchedule: List<DayScheduleTimestamp>?,
    override val thursdaySchedule: List<DayScheduleTimestamp>?,
    override val fridaySchedule: List<DayScheduleTimestamp>?,
    override val saturdaySchedule: List<DayScheduleTimestamp>?,
    override val sundaySchedule: List<DayScheduleTimestamp>?
) : RecordingSchedule(
    timezone,
    ScheduleDataType.TIMESTAMP,
    defaultMode,
    mondaySchedule,
    tuesdaySchedule,
    wednesdaySchedule,
    thursdaySchedule,
    fridaySchedule,
    saturdaySchedule,
    sundaySchedule
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, not an is-check, so this never equals a parent-class or sibling
        // instance with the same fields.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RecordingScheduleTimestamp

        if (mondaySchedule != other.mondaySchedule) return false
        if (tuesdaySchedule != other.tuesdaySchedule) return false
        if (wednesdaySchedule != other.wednesdaySchedule) return false
        if (thursdaySchedule != other.thursdaySchedule) return false
        if (fridaySchedule != other.fridaySchedule) return false
        if (saturdaySchedule != other.saturdaySchedule) return false
        if (sundaySchedule != other.sundaySchedule) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the parent hash h and folds the days in equals order, so a null Monday list
        // gives 31*h+0, while an empty list adds 1.
        var result = super.hashCode()
        result = 31 * result + (mondaySchedule?.hashCode() ?: 0)
        result = 31 * result + (tuesdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (wednesdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (thursdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (fridaySchedule?.hashCode() ?: 0)
        result = 31 * result + (saturdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (sundaySchedule?.hashCode() ?: 0)
        return result
    }
}
