/*
 * Error for an already existing user; it replaces the message with fixed text while still passing
 * the server fields to GenericError.
 */
package com.zentarix.sdk.network.data.error

class UsersExistsError(
    httpCode : Int,
    codeName : String,
    originMessage : String
) : GenericError(httpCode, codeName, originMessage) {

    override val message: String
        get() = "Zentarix user whith such credentials already exist"
}
