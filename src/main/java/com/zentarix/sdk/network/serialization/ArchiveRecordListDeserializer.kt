/*
 * Converts the server's "timeline" array into archive records, joining neighbouring parts into one
 * record when they are close and alike. A running record (start, duration, playback flag, type) is
 * seeded from the first entry. Each later entry either stretches it or causes it to be emitted and
 * replaced. The last running record is emitted after the loop.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zentarix.sdk.network.data.v5.ArchiveRecord
import com.zentarix.sdk.network.data.v5.ArchiveRecordType
import com.zentarix.sdk.network.data.v5.ArchiveRecordsList
import java.lang.reflect.Type

internal class ArchiveRecordListDeserializer : JsonDeserializer<ArchiveRecordsList> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArchiveRecordsList {
        val timelineArray = json.asJsonObject
            .get(KEY_TIMELINE)
            .asJsonArray

        // An empty timeline yields an empty list; without this check, first() would throw.
        if (timelineArray.isEmpty) return ArchiveRecordsList(emptyList())

        val unwrapRecordPart = { it: JsonElement -> it.asJsonObject }

        val firstObject = unwrapRecordPart(timelineArray.first())
        var startTime = firstObject[KEY_START].asLong
        var duration = firstObject[KEY_DURATION].asLong
        var isFramePlaybackAllowed: Boolean = firstObject[KEY_PLAYBACK_ALLOWED].asBoolean
        var type: Int = firstObject[KEY_TYPE].asInt

        val archiveRecords = mutableListOf<ArchiveRecord>()

        val peekNextRecordPart: (Int) -> JsonObject = {
            unwrapRecordPart(timelineArray[it])
        }

        // Only the running record and the next entry are compared, so parts merge only when they
        // sit next to each other in the array.
        for (i in 1 until timelineArray.size()) {
            val nextChunkObject = peekNextRecordPart(i)
            val nextStartTime = nextChunkObject[KEY_START].asLong
            val nextChunkDuration = nextChunkObject[KEY_DURATION].asLong
            val nextIsFramePlaybackAllowed = nextChunkObject[KEY_PLAYBACK_ALLOWED].asBoolean
            val nextType = nextChunkObject[KEY_TYPE].asInt

            // Example: a part with start 1000 and duration 500, followed by one with start 1650,
            // gives 1000 + 500 + 200 = 1700 >= 1650. The two then join if their playback flag and
            // type also match.
            val shouldExtendTimeShift = startTime + duration + MIN_FRAME_WINDOW_MS >= nextStartTime &&
                    isFramePlaybackAllowed == nextIsFramePlaybackAllowed && type == nextType

            if (shouldExtendTimeShift) {
                // The duration now runs from the running start to the end of the next part. With a
                // next duration of 300, that is 1650 + 300 - 1000 = 950.
                duration = nextStartTime + nextChunkDuration - startTime
            } else {
                // The finished record is emitted before the running fields are overwritten; in the
                // other order it would be lost.
                archiveRecords.add(
                    ArchiveRecord(
                        startTime = startTime,
                        duration = duration,
                        type = ArchiveRecordType.valueOf(type),
                        playbackAllowed = isFramePlaybackAllowed
                    )
                )

                startTime = nextStartTime
                duration = nextChunkDuration
                isFramePlaybackAllowed = nextIsFramePlaybackAllowed
                type = nextType
            }
        }

        // The loop emits only when it finds a break, so the final run is added here. For a
        // one-entry timeline this is the only record.
        archiveRecords.add(
            ArchiveRecord(
                startTime = startTime,
                duration = duration,
                type = ArchiveRecordType.valueOf(type),
                playbackAllowed = isFramePlaybackAllowed
            )
        )

        return ArchiveRecordsList(archiveRecords)
    }

    companion object {
        private const val KEY_TIMELINE = "timeline"
        private const val KEY_START = "start_time"
        private const val KEY_DURATION = "duration"
        private const val KEY_PLAYBACK_ALLOWED = "playback_allowed"
        private const val KEY_TYPE = "type"

        /**
         * Largest gap, in milliseconds, between two recording parts that still lets them be merged.
         */
        private const val MIN_FRAME_WINDOW_MS = 200L
    }
}
