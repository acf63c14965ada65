package com.zentarix.sdk.ui.timeline.colorization

import com.zentarix.sdk.ui.timeline.data.IArchiveRecord

class SimpleAscendingRangeRule<T: TimeRange>(
    private val dataProvider: () -> List<T>,
    override val colorElementMapper: (T) -> RecordColor,
) : TimeRangeColorizationRule<T> {

    /**
     * Cursor shared across calls: records must be asked in ascending time, and reset() starts a
     * new pass.
     */
    private var currentIndex = 0

    override fun getColoredSubRecords(record: IArchiveRecord): List<RecordColorSlice> {
        val start = record.startTime.time
        return getSublist(
            start,
            start + record.durationMs,
        ).map {
            RecordColorSlice(it.start, it.end, colorElementMapper(it))
        }
    }

    override fun getSublist(fromMs: Long, toMs: Long): List<T> {
        val list = dataProvider()
        if (currentIndex >= list.size) {
            return emptyList()
        }

        var nextRangeOrNull = list[currentIndex]
        if (nextRangeOrNull.end > toMs) {
            return emptyList()
        }

        // Ranges starting before fromMs are skipped for good, since the cursor stays past them.
        while (nextRangeOrNull.start < fromMs) {
            if (++currentIndex >= list.size) {
                return emptyList()
            }
            nextRangeOrNull = list[currentIndex]
        }

        val startRecordIndex = currentIndex
        while (toMs > nextRangeOrNull.end && currentIndex + 1 < list.size) {
            nextRangeOrNull = list[++currentIndex]
        }
        if (toMs > nextRangeOrNull.end) {
            currentIndex++
        }

        // toIndex is exclusive, so the range where the walk stopped waits for the next call,
        // unless it was the last range and fit inside the window.
        // Ranges 0..10, 20..30, 40..50 and window 0..35 return the first two, and the cursor sits
        // on 40..50.
        return list.subList(fromIndex = startRecordIndex, toIndex = currentIndex)
    }

    override fun reset() {
        currentIndex = 0
    }
}
