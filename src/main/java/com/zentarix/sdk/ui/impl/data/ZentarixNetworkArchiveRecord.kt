/*
 * Adapts a network ArchiveRecord to the timeline's IArchiveRecord, turning its epoch-millisecond
 * start into a Date and exposing its type as an Int.
 */
package com.zentarix.sdk.ui.impl.data

import com.zentarix.sdk.network.data.v5.ArchiveRecord
import com.zentarix.sdk.network.data.v5.ArchiveRecordType
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.ui.timeline.data.IArchiveRecord
import java.util.Date

data class ZentarixNetworkArchiveRecord(
    private val archiveRecord: ArchiveRecord
) : IArchiveRecord {

    /**
     * Builds the wrapped record from timeline values: the Date becomes epoch milliseconds via
     * time, and the Int type is resolved through ArchiveRecordType.valueOf.
     */
    constructor(
        startTime: Date,
        durationMs: Long,
        type: Int,
        playbackAllowed: Boolean
    ) : this(
        ArchiveRecord(
            startTime.time,
            durationMs,
            ArchiveRecordType.valueOf(type),
            playbackAllowed
        )
    )

    override fun getDurationMs(): Long {
        return archiveRecord.duration
    }

    override fun getStartTime(): Date {
        // A new Date is created on each call, so changing the returned Date does not alter the
        // record.
        return Date(archiveRecord.startTime)
    }

    override fun getType(): Int {
        return archiveRecord.type.value
    }

    override fun isPlaybackAllowed(): Boolean? {
        return archiveRecord.playbackAllowed
    }

    override fun toJson(): String {
        return ZentarixNetworkSdk.toJson(archiveRecord)
    }
}
