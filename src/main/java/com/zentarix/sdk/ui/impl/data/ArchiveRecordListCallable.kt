/*
 * Wraps one camera's archive-record request over a date range as an ICallable that yields
 * IArchiveRecord lists. The network call is built once at construction from api5Service, and
 * create hands back null if none was obtained. enqueue then forwards the network listener's
 * outcome to the caller's callback, wrapping each raw record in ZentarixNetworkArchiveRecord.
 */
package com.zentarix.sdk.ui.impl.data

import com.zentarix.sdk.network.data.error.ExceptionError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.ArchiveRecordsList
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.ui.timeline.data.ICallable
import com.zentarix.sdk.ui.timeline.data.IArchiveRecord
import java.util.Date

class ArchiveRecordListCallable private constructor(
    zentarixNetworkSdk: ZentarixNetworkSdk,
    cameraId: String,
    from: Date,
    to: Date
) : ICallable<List<IArchiveRecord>> {

    companion object {
        fun create(
            zentarixNetworkSdk: ZentarixNetworkSdk,
            cameraId: String,
            from: Date,
            to: Date
        ): ArchiveRecordListCallable? {
            val callable = ArchiveRecordListCallable(zentarixNetworkSdk, cameraId, from, to)
            // Returns null when api5Service is null or getArchiveRecords gives no call, so a
            // callable obtained from create always holds a request.
            return if (callable.call != null) callable else null
        }
    }

    /**
     * Resolved during construction, before create checks it; stays null if api5Service is null.
     */
    private val call: NetworkCall<ArchiveRecordsList>? =
        zentarixNetworkSdk.api5Service?.getArchiveRecords(cameraId, from, to)

    override fun enqueue(innerCallback: ICallable.ICallback<List<IArchiveRecord>>) {
        // When call is null, the elvis branch reports failure straight to innerCallback with an
        // ExceptionError around a NullPointerException, instead of registering a listener.
        call?.enqueue(object : CallStatusListener<ArchiveRecordsList> {
            override fun onChanged(
                call: NetworkCall<ArchiveRecordsList>?,
                status: CallStatusListener.CallStatus,
                data: ArchiveRecordsList?,
                error: NetworkError?
            ) {
                // Only SUCCEEDED and FAILED reach innerCallback; any other status falls into the
                // empty else branch and is ignored.
                when (status) {
                    CallStatusListener.CallStatus.SUCCEEDED -> {
                        val networkRecords = data?.records?.map {
                            ZentarixNetworkArchiveRecord(it)
                        }
                        // A success whose data or records list is null is still reported as a
                        // failure, with a null NetworkError that ZentarixNetworkError reports as
                        // HTTP code 500.
                        if (networkRecords != null) {
                            innerCallback.onSuccess(this@ArchiveRecordListCallable, networkRecords)
                        } else {
                            innerCallback.onFailed(
                                this@ArchiveRecordListCallable,
                                ZentarixNetworkError(null)
                            )
                        }
                    }
                    CallStatusListener.CallStatus.FAILED -> {
                        innerCallback.onFailed(
                            this@ArchiveRecordListCallable,
                            ZentarixNetworkError(error)
                        )
                    }
                    else -> {
                    }
                }
            }
        }) ?: innerCallback.onFailed(
            this,
            ZentarixNetworkError(
                ExceptionError(NullPointerException("API 5 Service is null."))
            )
        )
    }
}
