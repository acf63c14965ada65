package com.zentarix.sdk.ui.timeline.data

import com.zentarix.sdk.logger.abstraction.Logger
import java.util.Date

/**
 * What the timeline needs from the cloud: its records, their archive calls and login state.
 */
interface IGateway {
    val logger: Logger

    fun create(startTime: Date, duration: Long, type: Int, playbackAllowed: Boolean): IArchiveRecord

    fun createArchiveRecordCall(cameraId: String, from: Date, to: Date): ICallable<List<IArchiveRecord>>?

    fun isUserLoggedIn(): Boolean
}
