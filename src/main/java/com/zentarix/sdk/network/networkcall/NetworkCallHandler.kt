/*
 * Decides, for each completed network call, whether its outcome goes back to the call, is retried,
 * or is retried after an access-token refresh. Success and a fixed set of domain errors go
 * straight back through postStatus. An AuthError may trigger one refresh through
 * runWithFreshAccessToken, after which the call is retried with a full retry budget. Other 4xx
 * codes are final, and anything else is retried while triesLeft stays above zero. The
 * triedUpdateAccessToken and triesLeft fields carry state between attempts, since every retry
 * passes values for them to networkCall.retry.
 */
package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.AlreadyExistsError
import com.zentarix.sdk.network.data.error.AuthError
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.error.NotFoundError
import com.zentarix.sdk.network.data.error.OperationRestrictedError
import com.zentarix.sdk.network.data.error.OtpError
import com.zentarix.sdk.network.data.error.PasswordVulnerabilityError
import com.zentarix.sdk.network.data.error.SecondAuthFactorRequired
import com.zentarix.sdk.network.data.error.TwoFaError
import com.zentarix.sdk.network.data.error.UsersExistsError
import com.zentarix.sdk.network.service.ZentarixNetworkSdk

/**
 * triesLeft defaults to the SDK's maxRetriesAllowed, so a new handler starts with the whole retry
 * budget, and triedUpdateAccessToken starts false so one refresh is allowed.
 */
internal class NetworkCallHandler<T>(private val zentarixNetworkSdk: ZentarixNetworkSdk,
                                     private val networkCall: NetworkCall<T>,
                                     private val log: Logger,
                                     private val triedUpdateAccessToken: Boolean = false,
                                     private val triesLeft: Int = zentarixNetworkSdk.maxRetriesAllowed):
        CallStatusListener<T>{

    /**
     * Statuses that are not completed are ignored. Branch order matters: AuthError is tested
     * before the generic 4xx check, so an auth failure carrying a 4xx code reaches the refresh
     * path instead of being passed on as final.
     */
    override fun onChanged(call: NetworkCall<T>?, status: CallStatusListener.CallStatus, value: T?, error: NetworkError?) {
        if (status.isCompleted()) {
            if (status == CallStatusListener.CallStatus.SUCCEEDED) {
                logCall("proceed with status: $status")
                onChangedProceed(status, value, error)
            } else if (error is NotFoundError) {
                logCall("proceed with status: FAILED, not found")
                onChangedProceed(status, value, error)
            } else if (error is AlreadyExistsError) {
                logCall("proceed with status: FAILED, already exists")
                onChangedProceed(status, value, error)
            } else if (error is PasswordVulnerabilityError) {
                logCall("proceed with status: FAILED, bad password")
                onChangedProceed(status, value, error)
            } else if (error is OperationRestrictedError) {
                logCall("proceed with status: FAILED, operation restricted")
                onChangedProceed(status, value, error)
            } else if (error is UsersExistsError) {
                logCall("proceed with status: FAILED, user already exists")
                onChangedProceed(status, value, error)
            } else if (error is OtpError) {
                logCall("otp call fail")
                onChangedProceed(status, value, error)
            } else if (error is SecondAuthFactorRequired) {
                logCall("2fa required")
                onChangedProceed(status, value, error)
            } else if (error is TwoFaError) {
                logCall("2fa error")
                onChangedProceed(status, value, error)
            } else if (error is AuthError) {
                val authError = error
                // A deactivated account is not helped by a new token, so the error is passed on at
                // once.
                if (authError.isAccountDeactivated) {
                    logCall("account deactivated, ot token revoked")
                    onChangedProceed(status, value, error)
                    return
                }

                if (call != null && call.isAuthRequired) {
                    // With tokens refreshed before each request, an auth error means a fresh token
                    // was still rejected; the call is told so, and handling then continues below.
                    if (zentarixNetworkSdk.updateAccessTokenBeforeRequest) {
                        logCall("unexpected access token update: by fact, BeforeRequest=true")
                        call.postUnexpectedAccessTokenUpdate(error)
                    }

                    // At most one refresh per chain of attempts: once a retry runs with
                    // triedUpdateAccessToken true, a second auth error ends in the else branch.
                    if (zentarixNetworkSdk.updateAccessTokenOnAuthError && !triedUpdateAccessToken) {
                        logCall("got status: $status, try refresh access token")
                        logCall("refreshAccessToken authError: $error")

                        updateAccessTokenAndRetry(error)
                    } else {
                        logCall("proceed with status: FAILED; !!triedUpdateAccessToken=$triedUpdateAccessToken")

                        onChangedProceed(status, value, error)
                    }
                } else {
                    logCall("proceed with status: FAILED, !!auth request on non-auth request")

                    onChangedProceed(status, value, error)
                }
            } else if (error?.httpCode in 400..499) {
                logCall("proceed with status: FAILED, HTTP code is ${error?.httpCode}")

                onChangedProceed(status, value, error)
            } else if (triesLeft > 0) {
                logCall("retry after status: $status, triesLeft: $triesLeft")
                networkCall.retry(triedUpdateAccessToken, triesLeft - 1)
            } else {
                logCall("proceed with status: FAILED, no more triesLeft: $triesLeft")

                onChangedProceed(status, value, error)
            }
        }
    }

    /**
     * On refresh success the call is retried with the token flag set and the retry count reset to
     * maxRetriesAllowed. On refresh failure the original auth error, not a refresh error, is
     * posted as FAILED.
     */
    private fun updateAccessTokenAndRetry(authError: NetworkError) {
        logCall("update access token - after actual request, on auth error")

        zentarixNetworkSdk.runWithFreshAccessToken(true) { _, _, success ->
            if (success) {
                logCall("retry after successful access token refresh")

                networkCall.retry(true, zentarixNetworkSdk.maxRetriesAllowed)
            } else {
                logCall("proceed with refresh-status FAILED")

                networkCall.postStatus(CallStatusListener.CallStatus.FAILED, null, authError)
            }
        }
    }

    /**
     * Prefixes each debug line with the call and its request URL so lines can be matched to their
     * call.
     */
    private fun logCall(msg: String) {
        log.debug("${networkCall}::${networkCall.request().url}; $msg")
    }

    /**
     * Every final outcome passes through here, back into the call's own postStatus.
     */
    private fun onChangedProceed(status: CallStatusListener.CallStatus, value: T?, error: NetworkError?) {
        networkCall.postStatus(status, value, error)
    }
}
