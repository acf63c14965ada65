/*
 * Schedule entry for a single moment with no end or value.
 */
package com.zentarix.sdk.network.data.v5

class DayScheduleTimestamp(
    startTime: String,
) : DaySchedule(startTime)
