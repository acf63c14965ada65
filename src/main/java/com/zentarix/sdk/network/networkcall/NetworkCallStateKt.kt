/*
 * Turns a lambda over NetworkCallState into a CallStatusListener by converting each raw callback
 * through NetworkCallState.valueOf.
 */
@file:JvmName("NetworkCallStateKt")

package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.NetworkError

fun <T> ((NetworkCallState<T>) -> Unit).adopt(): CallStatusListener<T> = object : CallStatusListener<T> {
    override fun onChanged(call: NetworkCall<T>?, status: CallStatusListener.CallStatus, value: T?, error: NetworkError?) {
        return this@adopt.invoke(NetworkCallState.valueOf(call, status, value, error))
    }
}
