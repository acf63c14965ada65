/*
 * Pairs an archive record with the painter slices used to draw it.
 */
package com.zentarix.sdk.ui.timeline

import com.zentarix.sdk.ui.timeline.data.IArchiveRecord

internal data class DrawingRecord(
    val record: IArchiveRecord,
    val colorSlices: List<RecordPainter>
)
