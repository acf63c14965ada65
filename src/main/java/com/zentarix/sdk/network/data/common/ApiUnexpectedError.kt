/*
 * Holds an error body that matched no known shape, and it is never an auth error.
 */
package com.zentarix.sdk.network.data.common

class ApiUnexpectedError(errorBody: String) : ApiBaseError() {

    /**
     * Uses the hex of the body's hash, so a hash of 255 gives UNEXPECTED_ERROR_ff.
     */
    override val code: String = "UNEXPECTED_ERROR_${Integer.toHexString(errorBody.hashCode())}"
    override val message: String = errorBody
    override val isAuthError: Boolean
        get() = false

}
