/*
 * A day interval whose value is narrowed to IntervalScheduleValueWrapper, with mode read through
 * from that value.
 */
package com.zentarix.sdk.network.data.v5

open class RecordingDayScheduleInterval(
	startTime: String,
	endTime: String,
	override val value: IntervalScheduleValueWrapper
) : DayScheduleInterval(startTime, endTime, value) {
	val mode: RecordingScheduleMode
		get() = value.mode

	/**
	 * The base class compares startTime and endTime; hashCode matches that.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// Runtime classes must match exactly, so an instance of a subclass never equals an
		// instance of this class.
		if (javaClass != other?.javaClass) return false
		if (!super.equals(other)) return false

		other as RecordingDayScheduleInterval

		if (value != other.value) return false

		return true
	}

	override fun hashCode(): Int {
		// Hashing folds in value, matching equals, which also compares value.
		return 31 * super.hashCode() + value.hashCode()
	}
}
