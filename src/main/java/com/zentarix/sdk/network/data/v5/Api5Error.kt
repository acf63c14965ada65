/*
 * Holds an API error's code and message, parsed by Gson, and reports whether it is an
 * authentication failure by checking it against a fixed table of code and message pairs.
 */
package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.common.ApiBaseError
import com.google.gson.annotations.SerializedName

data class Api5Error(
    @SerializedName("code")
    override val code: String,
    @SerializedName("message")
    override val message: String
) : ApiBaseError() {

    /**
     * True if the code matches any entry's code or the message matches its message; the entry with
     * a null message matches on code alone.
     */
    override val isAuthError: Boolean get() {
        return authErrors.any {
            when {
                it.second == null -> code == it.first
                else -> code == it.first || message == it.second
            }
        }
    }

    companion object {
        private val authErrors = listOf(
            "TOKEN_NOT_FOUND" to "Token not found",
            "TOKEN_REVOKED" to "Token closed",
            "TOKEN_EXPIRED" to "Token expired",
            "TOKEN_RELOGIN" to null
        )
    }
}
