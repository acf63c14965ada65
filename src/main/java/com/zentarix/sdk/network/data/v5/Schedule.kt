/*
 * Base weekly schedule holding a timezone string, a data type and one nullable DaySchedule list
 * per weekday, compared by value through equals and hashCode. The day-list properties are open, so
 * subclasses can narrow their element type. getMillisFromDayScheduleTimeStamp turns an HH:mm:ss
 * string into a millisecond count using a caller-supplied or default SimpleDateFormat.
 */
package com.zentarix.sdk.network.data.v5

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

open class Schedule(
    val timezone: String?,
    val dataType: ScheduleDataType?,
    open val mondaySchedule: List<DaySchedule>?,
    open val tuesdaySchedule: List<DaySchedule>?,
    open val wednesdaySchedule: List<DaySchedule>?,
    open val thursdaySchedule: List<DaySchedule>?,
    open val fridaySchedule: List<DaySchedule>?,
    open val saturdaySchedule: List<DaySchedule>?,
    open val sundaySchedule: List<DaySchedule>?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps equals symmetric with subclasses that add their own checks.
        if (javaClass != other?.javaClass) return false

        other as Schedule

        if (timezone != other.timezone) return false
        if (dataType != other.dataType) return false
        // Day lists are read through their open getters, so a subclass override is what gets
        // compared.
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
        // Fields are folded with multiplier 31 in the order equals checks them; a null timezone
        // and null dataType give 31*0+0 = 0 before Monday is added.
        var result = timezone?.hashCode() ?: 0
        result = 31 * result + (dataType?.hashCode() ?: 0)
        result = 31 * result + (mondaySchedule?.hashCode() ?: 0)
        result = 31 * result + (tuesdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (wednesdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (thursdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (fridaySchedule?.hashCode() ?: 0)
        result = 31 * result + (saturdaySchedule?.hashCode() ?: 0)
        result = 31 * result + (sundaySchedule?.hashCode() ?: 0)
        return result
    }


    /**
     * Parses a DayScheduleTimeStamp of the form HH:mm:ss into milliseconds.
     *
     * @param timeString DayScheduleTimeStamp as HH:mm:ss
     * @param cameraTimeZone [Locale] used for the default date format
     * @param dateFormat SimpleDateFormat used for parsing; its pattern is set to HH:mm:ss.
     *
     * @return milliseconds from HH:mm:ss parsed as Date.
     */
    @Throws(ParseException::class)
    fun getMillisFromDayScheduleTimeStamp(
        timeString: String,
        cameraTimeZone: Locale = Locale.getDefault(),
        dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", cameraTimeZone)
    ): Long {
        dateFormat.applyPattern("HH:mm:ss")
        // With no date part, the time falls on 1 January 1970 in the formatter's zone, so
        // "01:00:00" gives 3600000 only in UTC; a lenient format turns "25:00:00" into 01:00 the
        // next day.
        val date = dateFormat.parse(timeString)
        return date!!.time
    }

}
