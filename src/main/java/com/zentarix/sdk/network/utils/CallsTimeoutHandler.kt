/*
 * Schedules a delayed timeout message for each NetworkCall on its own HandlerThread and, unless
 * the message is removed first, reports the call as FAILED with a TimeoutException error.
 * handleCall posts the message with the call as obj and the timeout in arg1. removeCall cancels it
 * by matching the message type and the same call instance. When the message fires, the handler
 * logs and then posts the status, both on the handler thread.
 */
package com.zentarix.sdk.network.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.zentarix.sdk.network.data.error.ExceptionError
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import java.util.concurrent.TimeoutException

class CallsTimeoutHandler(
    val timeout: Long
) {
    companion object {
        private const val TIMEOUT_MESSAGE = 0

        fun createTimeoutError(
            timeout: Long = NetworkCall.SYNC_CALL_TIMEOUT,
            callName: String? = null
        ): ExceptionError {
            // A null name becomes "unknown call" in the message text.
            val call = callName ?: "unknown call"
            return ExceptionError(
                TimeoutException("Call took to long time ($timeout): $call")
            )
        }
    }

    private val handler = run {
        val handlerThread = HandlerThread("CallsTimeoutHandlerThread")
        handlerThread.start()
        object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // arg1 holds the timeout that handleCall stored as an Int.
                val timeout = msg.arg1
                val call = msg.obj as NetworkCall<*>
                val url = call.request().url
                val message = "finish with status: TIMEOUT ($timeout)"
                // The list size and the current call are read while holding the monitor of calls.
                synchronized(call.calls) {
                    call.log.debug(
                        "$call::${call.calls.size}::${call.getCurrentCall().request().url}; $message"
                    )
                }
                val error = createTimeoutError(timeout.toLong(), url.toString())
                call.postStatus(
                    CallStatusListener.CallStatus.FAILED,
                    null,
                    error
                )
            }
        }
    }

    internal fun handleCall(call: NetworkCall<*>) {
        handler.sendMessageDelayed(
            Message.obtain(
                handler,
                TIMEOUT_MESSAGE,
                timeout.toInt(),
                0,
                call
            ), timeout
        )
    }

    internal fun removeCall(call: NetworkCall<*>) {
        handler.removeMessages(TIMEOUT_MESSAGE, call)
    }
}
