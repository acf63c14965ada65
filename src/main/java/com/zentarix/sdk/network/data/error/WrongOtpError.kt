/*
 * OTP error for a rejected code, with a fixed message replacing the inherited one.
 */
package com.zentarix.sdk.network.data.error

class WrongOtpError(
    httpCode : Int,
    codeName : String,
    originMessage : String
) : OtpError(httpCode, codeName, originMessage) {

    override val message: String
        get() = "Otp is not valid"
}
