/*
 * A time-based rule that picks the ranges in a window and maps each range to a color.
 */
package com.zentarix.sdk.ui.timeline.colorization

interface TimeRangeColorizationRule<T: TimeRange> : ColorizationRule.TimeBased {
    val colorElementMapper: (T) -> RecordColor

    fun getSublist(fromMs: Long, toMs: Long): List<T>
}
