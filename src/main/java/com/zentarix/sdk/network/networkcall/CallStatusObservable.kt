/*
 * Fans call status changes out to a set of CallStatusListener subscribers that is guarded by a
 * lock on the set itself. subscribe and unsubscribe change the set under that lock. innerListener
 * is the single entry point that events are fed into: it logs each change and then forwards it to
 * every listener present at that moment.
 */
package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus

class CallStatusObservable<T>(
    private val log: Logger
) {

    private val outerCallbacks = mutableSetOf<CallStatusListener<T>>()

    /**
     * Returns a copy taken under the lock, so dispatch can iterate without holding the lock, and
     * listeners may subscribe or unsubscribe while being notified.
     */
    fun getCallbacks(): Set<CallStatusListener<T>> {
        synchronized(outerCallbacks) {
            return outerCallbacks.toSet()
        }
    }

    // Forwards every status change to a snapshot of the current subscribers.
    val innerListener: CallStatusListener<T> = object : CallStatusListener<T> {
        override fun onChanged(
            call: NetworkCall<T>?,
            status: CallStatus,
            value: T?,
            error: NetworkError?
        ) {
            val calls = getCallbacks()
            log.debug(
                """
                            |Call {${call?.request()?.url}}
                            |call ref: '$call',
                            |has changed status to '$status',
                            |subscribers[${calls.size}]: $calls
                            """.trimMargin()
            )

            calls.forEach {
                it.onChanged(
                    call = call,
                    status = status,
                    value = value,
                    error = error
                )
            }
        }
    }

    fun subscribe(callback: CallStatusListener<T>) {
        synchronized(outerCallbacks) {
            // Because the collection is a set, adding a listener that is already present leaves it
            // subscribed once.
            outerCallbacks.add(callback)
            log.debug("Subscribed[${outerCallbacks.size}]: $outerCallbacks")
        }
    }

    fun unsubscribe(callback: CallStatusListener<T>) {
        synchronized(outerCallbacks) {
            outerCallbacks.firstOrNull { it == callback }
                ?.let { internalCallback -> outerCallbacks.remove(internalCallback) }

            log.debug("Unsubscribed[${outerCallbacks.size}]: $outerCallbacks")
        }
    }

}
