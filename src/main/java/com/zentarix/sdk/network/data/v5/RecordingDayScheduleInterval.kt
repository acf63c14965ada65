package com.zentarix.sdk.network.data.v5

open class RecordingDayScheduleInterval(
	startTime: String,
	endTime: String,
	override val value: IntervalScheduleValueWrapper
) : DayScheduleInterval(startTime, endTime, value) {
	val mode: RecordingScheduleMode
		get() = value.mode

	/**
	 * Only value is compared; startTime, endTime and super.equals are skipped, and hashCode
	 * matches that.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as RecordingDayScheduleInterval

		if (value != other.value) return false

		return true
	}

	override fun hashCode(): Int {
		return value.hashCode()
	}
}
