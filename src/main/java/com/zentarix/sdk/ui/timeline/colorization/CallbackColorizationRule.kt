/*
 * Colors each record as exactly one slice covering its whole span, using the color its callback
 * returns.
 */
package com.zentarix.sdk.ui.timeline.colorization

import com.zentarix.sdk.ui.timeline.data.IArchiveRecord

open class CallbackColorizationRule<T: IArchiveRecord>(
    private val colorCallback: ColorCallback<T>
) : ColorizationRule.RecordBased<T> {
    override fun getColoredSubRecords(record: IArchiveRecord): List<RecordColorSlice> {
        record as T // type is aligned here

        val start = record.startTime.time

        // A record starting at 1000 with durationMs 500 gives the single slice 1000 to 1500.
        return listOf(
            RecordColorSlice(
                start,
                start + record.durationMs,
                colorCallback.getColor(record),
            ),
        )
    }
}
