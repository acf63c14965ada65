/*
 * OTP error for a bad phone number; its message is fixed text, whatever the server sent.
 */
package com.zentarix.sdk.network.data.error

class WrongPhoneNumberOtpError(
    httpCode : Int,
    codeName : String,
    originMessage : String
) : OtpError(httpCode, codeName, originMessage) {

    override val message: String
        get() = "Invalid phone number"
}
