/*
 * Computes the start and end of a day in the device's time zone using Calendar, and gives out a
 * new date or time format on each call, in the default locale.
 */
package com.zentarix.sdk.core.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Day bounds (local time zone) and the date/time formats the timeline draws with.
 */
object DateTimeHelper {

    /**
     * Clears the time of day, so for example 14:35:20.500 becomes 00:00:00.000 of the same local
     * day.
     */
    @JvmStatic
    fun getDayStartMark(timestamp: Long): Long = Calendar.getInstance().run {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        timeInMillis
    }

    /** The last millisecond of the day. */
    @JvmStatic
    fun getDayEndMark(timestamp: Long): Long = Calendar.getInstance().run {
        // Adding one calendar day rather than 24 hours keeps the end correct on 23 or 25 hour days
        // at a clock change.
        timeInMillis = getDayStartMark(timestamp)
        add(Calendar.DAY_OF_MONTH, 1)
        timeInMillis - 1
    }

    @JvmStatic
    fun belongToSameDay(first: Long, second: Long): Boolean = getDayStartMark(first) == getDayStartMark(second)

    /**
     * Each call returns a new SimpleDateFormat. That class is not thread-safe, so each caller can
     * keep its own copy.
     */
    @JvmStatic
    fun formatTimelineDate(): DateFormat = SimpleDateFormat("d MMMM", Locale.getDefault())

    @JvmStatic
    fun formatDate(): DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    @JvmStatic
    fun formatTime(): DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    @JvmStatic
    fun formatTimeShort(): DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
}
