/*
 * Turns archive records into drawable records and trims records to a single day. Each record is
 * run through every colorization rule, and the colored slices become painters with one Paint per
 * color. Cropping asks the gateway for shortened copies of records that cross the day's start or
 * end. Both steps run off the main thread on Dispatchers.Default, and the callback overloads
 * launch them in a given scope and pass the finished list to the callback.
 */
package com.zentarix.sdk.ui.timeline

import android.graphics.Paint
import com.zentarix.sdk.core.utils.DateTimeHelper
import com.zentarix.sdk.ui.timeline.colorization.ColorizationRule
import com.zentarix.sdk.ui.timeline.colorization.RecordColorSlice
import com.zentarix.sdk.ui.timeline.colorization.RecordColor
import com.zentarix.sdk.ui.timeline.data.IArchiveRecord
import com.zentarix.sdk.ui.timeline.data.IGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

private fun applyAllRules(
    record: IArchiveRecord,
    rules: List<ColorizationRule>
): DrawingRecord {
    // Slices from all rules are joined in rule order, so a record that no rule colors gets an
    // empty painter list.
    val recordParts = buildList<RecordColorSlice> {
        rules.forEach { rule ->
            addAll(rule.getColoredSubRecords(record))
        }
    }

    val paints = recordParts.toPainterList()

    return DrawingRecord(record, paints)
}

internal suspend fun constructDrawingRecords(
    records: List<IArchiveRecord>,
    rules: List<ColorizationRule>
): List<DrawingRecord> = withContext(Dispatchers.Default) {
    val result = records.map { record ->
        applyAllRules(record, rules)
    }

    // Time-based rules are reset once after the whole list, not after each record, so any state
    // they keep lasts across every record of one call.
    rules.filterIsInstance<ColorizationRule.TimeBased>().forEach {
        it.reset()
    }

    return@withContext result
}

/**
 *  Gets all records within specified [day].
 *
 *  This function can crop some records if they continue beyond a day's end or start.
 */
internal suspend fun cropRecordsToDay(
    gateway: IGateway,
    recordList: List<IArchiveRecord>,
    day: Long
): List<IArchiveRecord> = withContext(Dispatchers.Default) {
    val startOfDay = DateTimeHelper.getDayStartMark(day)
    val endOfDay = DateTimeHelper.getDayEndMark(day)
    val croppedRecords = mutableListOf<IArchiveRecord>()

    recordList.forEach { record ->
        val durationMs = record.durationMs
        val startMs = record.startTime.time
        val endMs = startMs + durationMs

        // The inclusive bounds mean a record ending exactly at startOfDay still counts as
        // intersecting, and it is cropped to a duration of 0.
        val intersects = endMs >= startOfDay && startMs <= endOfDay
        if (!intersects) return@forEach

        // The strict bounds send a record starting exactly at startOfDay through gateway.create,
        // even though its bounds stay the same.
        val insideDay = startMs > startOfDay && endMs < endOfDay
        if (insideDay) {
            croppedRecords.add(record)
            return@forEach
        }

        // With startOfDay 1000 and endOfDay 2000, a record at 900 lasting 300 ms gives
        // croppedStart 1000, croppedEnd 1200 and a duration of 200.
        val croppedStart = maxOf(startMs, startOfDay)
        val croppedEnd = minOf(endMs, endOfDay)
        val croppedDuration = croppedEnd - croppedStart

        val cropped = gateway.create(
            Date(croppedStart),
            croppedDuration,
            record.type,
            record.isPlaybackAllowed
        )

        croppedRecords.add(cropped)
    }

    croppedRecords.toList()
}

/**
 * Converts the colors to a palette.
 */
private fun RecordColor.toPaintList(): List<Paint> = colors.map { color ->
    color.toPaint()
}

private fun Int.toPaint(): Paint {
    val paint = Paint()
    paint.color = this
    return paint
}

/**
 * Converts a bunch of colorized slices to painters.
 * */
private fun List<RecordColorSlice>.toPainterList(): List<RecordPainter> = map {
    RecordPainter(it.start, it.end, it.color.toPaintList())
}

/**
 * Rebuilds [DrawingRecord] information for each record in the array.
 */
internal fun constructDrawingRecords(
    records: List<IArchiveRecord>,
    rules: List<ColorizationRule>,
    coroutineScope: CoroutineScope,
    callback: DrawingRecordsCallback
) {
    coroutineScope.launch {
        // This resolves to the suspend overload by argument count, and the callback runs on the
        // scope's dispatcher once the work finishes.
        callback.onRecords(constructDrawingRecords(records, rules))
    }
}

internal fun cropRecordsToDay(
    gateway: IGateway,
    recordList: List<IArchiveRecord>,
    day: Long,
    coroutineScope: CoroutineScope,
    callback: CroppedRecordsCallback
) {
    coroutineScope.launch {
        callback.onRecords(cropRecordsToDay(gateway, recordList, day))
    }
}
