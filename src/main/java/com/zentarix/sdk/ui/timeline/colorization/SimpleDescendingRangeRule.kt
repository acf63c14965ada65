/*
 * Runs the ascending rule over a reversed view of the provider's list, so a list given newest
 * first is walked oldest first. Every call forwards to that delegate, so they all share its
 * cursor, and reset rewinds it.
 */
package com.zentarix.sdk.ui.timeline.colorization

import com.zentarix.sdk.ui.timeline.data.IArchiveRecord

class SimpleDescendingRangeRule<T: TimeRange>(
    dataProvider: () -> List<T>,
    colorElementMapper: (T) -> RecordColor,
) : TimeRangeColorizationRule<T> {

    private val delegate = SimpleAscendingRangeRule(
        dataProvider = {
            dataProvider().asReversed()
        },
        colorElementMapper = colorElementMapper,
    )

    override val colorElementMapper: (T) -> RecordColor
        get() = delegate.colorElementMapper

    override fun getColoredSubRecords(record: IArchiveRecord): List<RecordColorSlice> {
        return delegate.getColoredSubRecords(record)
    }

    override fun getSublist(fromMs: Long, toMs: Long): List<T> {
        return delegate.getSublist(fromMs, toMs)
    }

    override fun reset() {
        delegate.reset()
    }
}
