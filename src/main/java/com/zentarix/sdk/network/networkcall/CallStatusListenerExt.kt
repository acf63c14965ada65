/*
 * Extension helpers that report each CallStatus to a CallStatusListener through onChanged, setting
 * the value and error slots the status does not use to null.
 */
@file:JvmName("CallStatusListenerKt")

package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus.FAILED
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus.PREPARED
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus.SUCCEEDED

fun <T> CallStatusListener<T>.postError(call: NetworkCall<T>? = null, e: NetworkError? = null) {
    this.onChanged(call, FAILED, null, e)
}

fun <T> CallStatusListener<T>.postPrepared(call: NetworkCall<T>? = null) {
    this.onChanged(call, PREPARED, null, null)
}

fun <T> CallStatusListener<T>.postValue(call: NetworkCall<T>?, value: T?) {
    this.onChanged(call, SUCCEEDED, value, null)
}

/**
 * Reports success with a null value, for calls whose result has no body.
 */
fun <T> CallStatusListener<T>.postVoidValue(call: NetworkCall<T>? = null) {
    this.postValue(call, null)
}
