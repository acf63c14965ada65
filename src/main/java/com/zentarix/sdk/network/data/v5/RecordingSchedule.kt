/*
 * Base type for recording schedules, adding a nullable default mode to the timezone, data type and
 * seven per-day lists it passes to Schedule.
 */
package com.zentarix.sdk.network.data.v5

sealed class RecordingSchedule(
	timezone: String?,
	dataType: ScheduleDataType,
	val defaultMode: RecordingScheduleMode?,
	mondaySchedule: List<DaySchedule>?,
	tuesdaySchedule: List<DaySchedule>?,
	wednesdaySchedule: List<DaySchedule>?,
	thursdaySchedule: List<DaySchedule>?,
	fridaySchedule: List<DaySchedule>?,
	saturdaySchedule: List<DaySchedule>?,
	sundaySchedule: List<DaySchedule>?
) : Schedule(
	timezone,
	dataType,
	mondaySchedule,
	tuesdaySchedule,
	wednesdaySchedule,
	thursdaySchedule,
	fridaySchedule,
	saturdaySchedule,
	sundaySchedule
)
