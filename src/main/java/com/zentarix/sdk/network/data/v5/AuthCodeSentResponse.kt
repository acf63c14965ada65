/*
 * Carries a resend cutoff in seconds and a count of submit attempts.
 */
package com.zentarix.sdk.network.data.v5

import java.util.concurrent.TimeUnit

import com.google.gson.annotations.SerializedName

class AuthCodeSentResponse(
    @SerializedName("no_resend_until") val noResendUntil: Double,
    @SerializedName("submit_attempts") val submitAttempts: Int
) {
    /**
     * Scales seconds by 1000 and truncates, so 1.2345 gives 1234 milliseconds.
     */
    val resentUntilMillis: Long
        get() = (noResendUntil * TimeUnit.SECONDS.toMillis(1)).toLong()
}
