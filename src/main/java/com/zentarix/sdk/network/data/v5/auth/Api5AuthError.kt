package com.zentarix.sdk.network.data.v5.auth

import com.zentarix.sdk.network.data.common.ApiBaseError
import com.google.gson.annotations.SerializedName as b_2

data class Api5AuthError(
    @b_2("error")
    override val code: String,

    @b_2("error_description")
    override val message: String?,

    @b_2("reason")
    val reason: String?,

    @b_2("retry_in")
    val retryIn: Double?,
) : ApiBaseError() {

    /**
     * Only the exact, case-sensitive code "invalid_grant" counts as an auth error.
     */
    override val isAuthError: Boolean get() = this.code == INVALID_GRANT

    companion object {

        private const val INVALID_GRANT = "invalid_grant"

    }

}
