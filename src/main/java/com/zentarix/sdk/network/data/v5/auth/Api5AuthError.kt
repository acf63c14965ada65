/*
 * Carries an auth error body: the error code, an optional description, a reason and a retry delay.
 */
package com.zentarix.sdk.network.data.v5.auth

import com.zentarix.sdk.network.data.common.ApiBaseError
import com.google.gson.annotations.SerializedName

data class Api5AuthError(
    @SerializedName("error")
    override val code: String,

    @SerializedName("error_description")
    override val message: String?,

    @SerializedName("reason")
    val reason: String?,

    @SerializedName("retry_in")
    val retryIn: Double?,
) : ApiBaseError() {

    /**
     * Only the code "invalid_grant" counts as an auth error, so every other code returns false.
     */
    override val isAuthError: Boolean get() = this.code == INVALID_GRANT

    companion object {

        private const val INVALID_GRANT = "invalid_grant"

    }

}
