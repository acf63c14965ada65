/*
 * Wraps one otp string, which Gson reads from the JSON key otp because no other name is set.
 */
package com.zentarix.sdk.network.data.v5.otp

data class OtpFindResponse(
    val otp: String
)
