package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * The only field is the non-null login.
 */
data class GetUserIdByLoginRequest(
    @b_2("login") val login: String,
)
