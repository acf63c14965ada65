/*
 * Error for a missing user that keeps the server fields but reports a fixed message.
 */
package com.zentarix.sdk.network.data.error

class UserNotFoundError(
    httpCode : Int,
    codeName : String,
    originMessage : String
) : GenericError(httpCode, codeName, originMessage) {

    override val message: String
        get() = "User not found"
}
