/*
 * Interval-based recording schedule whose data type is fixed to INTERVAL and whose weekday lists
 * hold RecordingDayScheduleInterval items. Equality and hashing add all seven day lists on top of
 * the base checks. Two schedules therefore match only when each day's intervals match element by
 * element, in order.
 */
package com.zentarix.sdk.network.data.v5

class RecordingScheduleInterval(
	timezone: String?,
	defaultMode: RecordingScheduleMode?,
	override val mondaySchedule: List<RecordingDayScheduleInterval>?,
	override val tuesdaySchedule: List<RecordingDayScheduleInterval>?,
	override val wednesdaySchedule: List<RecordingDayScheduleInterval>?,
	override val thursdaySchedule: List<RecordingDayScheduleInterval>?,
	override val fridaySchedule: List<RecordingDayScheduleInterval>?,
	override val saturdaySchedule: List<RecordingDayScheduleInterval>?,
	override val sundaySchedule: List<RecordingDayScheduleInterval>?
) : RecordingSchedule(
	timezone,
	ScheduleDataType.INTERVAL,
	defaultMode,
	mondaySchedule = mondaySchedule,
	tuesdaySchedule = tuesdaySchedule,
	wednesdaySchedule = wednesdaySchedule,
	thursdaySchedule = thursdaySchedule,
	fridaySchedule = fridaySchedule,
	saturdaySchedule = saturdaySchedule,
	sundaySchedule = sundaySchedule
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		// The base checks run first, and the day lists are compared only if they pass.
		if (!super.equals(other)) return false

		other as RecordingScheduleInterval

		// List equality compares elements in order through RecordingDayScheduleInterval.equals,
		// and null equals only null.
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
		var result = super.hashCode()
		// A null day adds 0. For example, a super hash of 0 with only Sunday set to a list whose
		// hash is h gives exactly h.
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
