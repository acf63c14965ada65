/*
 * Callbacks for timeline events: a record selected or not found at a time, archive loading start,
 * finish and errors, each flagged silent or not, and changes to date, day, scale and slider
 * position.
 */
package com.zentarix.sdk.ui.timeline

import com.zentarix.sdk.ui.timeline.data.IArchiveRecord
import com.zentarix.sdk.ui.timeline.data.ICallable

internal interface TimelineDelegate {

    fun onArchiveRecordNotFound(timeMs: Long)

    fun onArchiveRecordSelected(archiveRecord: IArchiveRecord, currentZoomLevel: Int, timeMs: Long, isScrolled: Boolean)

    fun onArchiveRecordsLoadingError(silent: Boolean, error: ICallable.ICallError)

    fun onArchiveRecordsLoadingFinish(silent: Boolean, isEmpty: Boolean)

    fun onArchiveRecordsLoadingStart(silent: Boolean)

    fun onDateChanged(timeMs: Long)

    fun onDateClicked()

    fun onDayChanged(day: Int)

    fun onScaleChanged(scale: Double, isScrolled: Boolean)

    fun onSliderDraw(sliderPositionPx: Int)
}
