package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError

/**
 * Receives the statuses of a [NetworkCall]: PREPARED once the call starts, then SUCCEEDED with the
 * value or FAILED with the error.
 */
interface CallStatusListener<T> {

    fun onChanged(call: NetworkCall<T>?, status: CallStatus, value: T? = null, error: NetworkError? = null)

    enum class CallStatus {
        PREPARED,
        SUCCEEDED,
        FAILED;

        fun isCompleted(): Boolean = this != PREPARED
    }
}
