/*
 * Adapts the network SDK to the timeline's IGateway. It builds archive record objects and archive
 * list calls for a camera and time range, and reports login state from the SDK.
 */
package com.zentarix.sdk.ui.impl

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.ui.impl.data.ArchiveRecordListCallable
import com.zentarix.sdk.ui.impl.data.ZentarixNetworkArchiveRecord
import com.zentarix.sdk.ui.timeline.data.IGateway
import java.util.Date

class ZentarixUiGateway(val zentarixNetworkSdk: ZentarixNetworkSdk, override val logger: Logger) : IGateway {
    override fun create(startTime: Date, duration: Long, type: Int, playbackAllowed: Boolean): ZentarixNetworkArchiveRecord {
        return ZentarixNetworkArchiveRecord(startTime, duration, type, playbackAllowed)
    }

    override fun createArchiveRecordCall(cameraId: String, from: Date, to: Date): ArchiveRecordListCallable? {
        // A null from the factory is passed straight through to the caller.
        return ArchiveRecordListCallable.create(zentarixNetworkSdk, cameraId, from, to)
    }

    /**
     * Login state here means only that the SDK holds an access token.
     */
    override fun isUserLoggedIn() = zentarixNetworkSdk.hasAccessToken()
}
