/*
 * Wraps a call's status, value and error in one sealed type with a subclass per status, so callers
 * can match on Prepared, Succeeded or Failed. The private constructor keeps the nested classes as
 * the only subclasses. valueOf builds the right subclass from raw listener arguments, and post
 * replays the state to another listener.
 */
package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError

sealed class NetworkCallState<T> private constructor(

        val call: NetworkCall<T>?,

        /**
         * Current status of network call ([CallStatusListener.CallStatus.PREPARED], [CallStatusListener.CallStatus.FAILED] or [CallStatusListener.CallStatus.SUCCEEDED])
         */
        val status: CallStatusListener.CallStatus,

        /**
         * Value, not `null` only when status is [CallStatusListener.CallStatus.SUCCEEDED]
         */
        val v: T?,

        /**
         * Error, not `null` only when status is [CallStatusListener.CallStatus.FAILED]
         */
        val e: NetworkError?
) {

    val orNull: T?
        get() = v

    fun post(listener: CallStatusListener<T>) = listener.onChanged(call, status, v, e)

    class Prepared<T>(call: NetworkCall<T>?) : NetworkCallState<T>(call, CallStatusListener.CallStatus.PREPARED, null, null)

    class Succeeded<T>(call: NetworkCall<T>?, value: T?) : NetworkCallState<T>(call, CallStatusListener.CallStatus.SUCCEEDED, value, null) {
        // Throws NullPointerException if the state was built with a null value.
        val value: T
            get() = orNull!!
    }

    class Failed<T>(call: NetworkCall<T>?, error: NetworkError?) : NetworkCallState<T>(call, CallStatusListener.CallStatus.FAILED, null, error) {
        /**
         * Throws NullPointerException if the state was built with a null error.
         */
        val error: NetworkError
            get() = e!!
    }

    companion object {
        /**
         * Only the field matching the status is kept: a value passed with FAILED or an error
         * passed with SUCCEEDED is dropped.
         */
        fun <T> valueOf(call: NetworkCall<T>?, status: CallStatusListener.CallStatus, value: T?, error: NetworkError?) = when (status) {
            CallStatusListener.CallStatus.PREPARED -> Prepared(call)
            CallStatusListener.CallStatus.SUCCEEDED -> Succeeded(call, value)
            CallStatusListener.CallStatus.FAILED -> Failed(call, error)
        }
    }
}
