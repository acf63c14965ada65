package com.zentarix.sdk.ui.timeline.colorization

import com.zentarix.sdk.ui.timeline.data.IArchiveRecord

/**
 * Splits a record into coloured slices for drawing.
 */
interface ColorizationRule {
    fun getColoredSubRecords(record: IArchiveRecord): List<RecordColorSlice>

    /** Colours each record by the record itself. */
    interface RecordBased<T : IArchiveRecord> : ColorizationRule

    /** Colours by time ranges walked across records; reset() starts a new pass. */
    interface TimeBased : ColorizationRule {
        fun reset()
    }
}

fun interface ColorCallback<T : IArchiveRecord> {
    fun getColor(record: T): RecordColor
}

/** A span of time in milliseconds. */
interface TimeRange {
    val start: Long
    val end: Long
}
