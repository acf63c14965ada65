/*
 * Wraps a Retrofit Call so that one listener sees PREPARED and then a single completed status,
 * whether the caller uses enqueue, the blocking execute or the suspending executeAsync. enqueue
 * stores the listener, posts PREPARED, starts the live Retrofit call with a NetworkCallHandler and
 * registers the call with the SDK's timeout handler. Retrofit results are turned into SUCCEEDED or
 * FAILED for that handler, and retry or restart rerun a clone of the call. postStatus filters
 * statuses by order, and notifyStatus delivers them, on the main thread unless already there or in
 * a test run, first to the SDK's global observable and then to the listener.
 */
package com.zentarix.sdk.network.networkcall

import android.os.Handler
import android.os.Looper
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.ExceptionError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NetworkErrorAdapterException
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus.FAILED
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus.PREPARED
import com.zentarix.sdk.network.networkcall.CallStatusListener.CallStatus.SUCCEEDED
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.utils.isTestRun
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCall<T>(
    internal val zentarixNetworkSdk: ZentarixNetworkSdk,
    call: Call<T>,
    val isAuthRequired: Boolean,
    @JvmField val log: Logger
) {

    /**
     * Set by enqueue. postStatus delivers nothing while it is null, and restart refuses to run
     * without it.
     */
    private var outerCallback: CallStatusListener<T>? = null
    @JvmField
    val calls = mutableListOf(call)
    /**
     * Statuses accepted for delivery. postStatus uses the count to enforce order.
     */
    private val postedStatuses: MutableList<CallStatus> = mutableListOf()
    @Volatile
    private var isCanceled = false

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    companion object {
        val SYNC_CALL_TIMEOUT: Long = ZentarixNetworkSdk.modifiedTimeout(2)
    }

    init {
        synchronized(calls) {
            log.debug("$this::${calls.size}::${getCurrentCall().request().url}; Created")
        }
    }

    fun postUnexpectedAccessTokenUpdate(e: NetworkError?) {}

    /**
     * A Retrofit Call can run only once, so a rerun needs a fresh clone of the current call,
     * appended as the new current one.
     */
    private fun cloneNativeCall() {
        synchronized(calls) {
            calls.add(getCurrentCall().clone())
        }
    }

    private fun doEnqueue(handler: NetworkCallHandler<T>) {
        synchronized(calls) {
            getCurrentCall().enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    handler.onChanged(
                        call = this@NetworkCall,
                        status = FAILED,
                        error = if (t is NetworkErrorAdapterException) {
                            t.toNetworkError()
                        } else {
                            ExceptionError(t, message = t.message ?: "Unknown error")
                        }
                    )
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // isSuccessful means a 2xx code, so a body-less success such as 204 reaches
                    // the handler as SUCCEEDED with a null value.
                    if (response.isSuccessful) {
                        handler.onChanged(
                            call = this@NetworkCall,
                            status = SUCCEEDED,
                            value = response.body()
                        )
                    } else {
                        // For a non-2xx response such as a 404, the raw error body text and the
                        // code 404 are parsed into the NetworkError.
                        handler.onChanged(
                            call = this@NetworkCall,
                            status = FAILED,
                            error = NetworkError.fromErrorBody(
                                jsonString = response.errorBody()!!.string(),
                                httpCode = response.code()
                            )
                        )
                    }
                }
            })
        }
    }

    private fun isNeedToBeCalledImmediately(): Boolean {
        return mainThreadHandler.looper.thread == Thread.currentThread()
                || isTestRun
    }


    private fun notifyStatus(
        status: CallStatus,
        value: T?,
        error: NetworkError?,
        call: NetworkCall<T>,
        listener: CallStatusListener<T>
    ) {
        val message = when (status) {
            PREPARED -> "proceed: $status"
            SUCCEEDED -> "proceed: $status, value: $value"
            FAILED -> "proceed: $status, error: $error, message: ${error?.message}"
        }
        synchronized(call.calls) {
            call.log.debug("$call::${call.calls.size}::${call.getCurrentCall().request().url}; $message")
        }

        // Global subscribers see each status before this call's own listener does.
        call.zentarixNetworkSdk.globalCallObservable.innerListener
            .onChanged(
                call = call as NetworkCall<Any?>,
                status = status,
                value = value,
                error = error
            )

        listener.onChanged(
            call = call,
            status = status,
            value = value,
            error = error
        )
    }

    /**
     * Cancels the live Retrofit call, marks this object canceled, then reports FAILED with
     * CallCanceledError. postStatus drops that report if the call was never enqueued or has
     * already delivered its completion.
     */
    fun cancel(): Unit? = synchronized(calls) {
        getCurrentCall().cancel()
        isCanceled = true
        postStatus(
            status = FAILED,
            value = null,
            error = CallCanceledError()
        )
    }

    fun enqueue(callback: CallStatusListener<T>) {
        synchronized(calls) {
            // A canceled call is ignored here, and the callback is never notified.
            if (!isCanceled) {
                // The callback must be stored before PREPARED is posted, because postStatus
                // ignores every status while outerCallback is null.
                outerCallback = callback
                val handler = NetworkCallHandler(zentarixNetworkSdk, this, log)
                postStatus(status = PREPARED, value = null, error = null)
                doEnqueue(handler)
                zentarixNetworkSdk.callsTimeoutHandler.handleCall(this)
            }
        }
    }

    fun execute(): T {
        val latch = CountDownLatch(1)
        var result: T? = null
        var err: NetworkError? = null
        if (isCanceled()) throw CallCanceledError()
        this.enqueue(object : CallStatusListener<T> {
            override fun onChanged(
                call: NetworkCall<T>?,
                status: CallStatus,
                value: T?,
                error: NetworkError?
            ) {
                // PREPARED is ignored; only FAILED or SUCCEEDED releases the latch and unblocks
                // execute.
                if (status == FAILED) {
                    err = error
                    latch.countDown()
                } else if (status == SUCCEEDED) {
                    result = value
                    latch.countDown()
                }
            }
        })
        latch.await()
        err?.let {
            throw it
        }
        return result as T
    }

    suspend fun executeAsync(): T = suspendCancellableCoroutine { cont ->
        val ab = AtomicBoolean(false)
        cont.invokeOnCancellation {
            if (it is CancellationException) {
                cancel()
            }
        }

        if (isCanceled()) {
            cont.resumeWithException(CallCanceledError())
            return@suspendCancellableCoroutine
        }
        this.enqueue(object : CallStatusListener<T> {
            override fun onChanged(call: NetworkCall<T>?, status: CallStatus, value: T?, error: NetworkError?) {
                // Once the coroutine's job is no longer active, late statuses are dropped instead
                // of resuming it.
                if (cont.context[Job]?.isActive != true) return
                // The flag ensures the continuation resumes at most once, even if several
                // completed statuses arrive.
                if (status.isCompleted() && ab.compareAndSet(false, true)) {
                    if (status == FAILED) {
                        // A FAILED status without an error still fails the coroutine, using a
                        // generic RuntimeException.
                        cont.resumeWithException(
                            error ?: RuntimeException("Call failed")
                        )
                    } else if (status == SUCCEEDED) {
                        cont.resume(value as T)
                    }
                }
            }
        })
    }

    internal fun logCall(
        s: String
    ) {
        synchronized(calls) {
            log.debug("$this::${calls.size}::${getCurrentCall().request().url}; $s")
        }
    }

    // Delivers PREPARED only as the first status and a completion status only once after it.
    internal fun postStatus(
        status: CallStatus,
        value: T?,
        error: NetworkError?
    ): Unit? = outerCallback?.let { internalOuterCallback ->
        synchronized(calls) {
            val queueSize = postedStatuses.size
            // Trace: before enqueue nothing is posted, so PREPARED is accepted and the size
            // becomes 1. The first completed status is then accepted and the size becomes 2, and
            // every later completion fails this test. A PREPARED arriving after any other status
            // is dropped.
            if ((status == PREPARED && queueSize == 0)
                || (status.isCompleted() && queueSize <= 1)
            ) {
                if (status.isCompleted()) {
                    zentarixNetworkSdk.callsTimeoutHandler.removeCall(this)
                }
                postedStatuses.add(status)
                if (isNeedToBeCalledImmediately()) {
                    notifyStatus(
                        status = status,
                        value = value,
                        error = error,
                        call = this,
                        listener = internalOuterCallback
                    )
                } else {
                    // Off the main thread, notification is queued on the main looper, so it runs
                    // after postStatus returns and outside the lock.
                    mainThreadHandler.post {
                        notifyStatus(
                            status = status,
                            value = value,
                            error = error,
                            call = this,
                            listener = internalOuterCallback
                        )
                    }
                }
            }
        }
    }

    /**
     * Reruns the call with the same listener; throws if enqueue was never called.
     */
    fun restart() = outerCallback?.let { oCallback ->
        synchronized(calls) {
            // If only PREPARED had been posted, cancel still delivers FAILED with
            // CallCanceledError before the rerun is prepared.
            cancel()
            cloneNativeCall()
            // Clearing the history and the canceled flag lets enqueue post PREPARED again and run
            // the cloned call under a new NetworkCallHandler.
            postedStatuses.clear()
            isCanceled = false
            enqueue(oCallback)
            Unit
        }
    } ?: throw IllegalStateException("The call wasn't enqueued.")

    /**
     * Runs a fresh clone under a handler that carries triedUpdateAccessToken and triesLeft. Unlike
     * restart, it posts no PREPARED and keeps postedStatuses, so the listener still gets only one
     * completion for the whole sequence.
     */
    internal fun retry(triedUpdateAccessToken: Boolean, triesLeft: Int) {
        synchronized(calls) {
            if (!isCanceled) {
                cloneNativeCall()
                doEnqueue(
                    NetworkCallHandler(
                        zentarixNetworkSdk = zentarixNetworkSdk,
                        networkCall = this,
                        log = log,
                        triedUpdateAccessToken = triedUpdateAccessToken,
                        triesLeft = triesLeft
                    )
                )
            }
        }
    }

    fun getCurrentCall(): Call<T> {
        synchronized(calls) {
            return calls.last()
        }
    }

    fun getCallsCount(): Int {
        return calls.size
    }

    fun isCanceled(): Boolean {
        synchronized(calls) {
            return isCanceled
        }
    }

    fun request(): Request {
        synchronized(calls) {
            return getCurrentCall().request()
        }
    }
}
