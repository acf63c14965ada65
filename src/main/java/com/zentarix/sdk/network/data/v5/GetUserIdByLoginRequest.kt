/*
 * Gson request body that looks up a user ID by login.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class GetUserIdByLoginRequest(
    @SerializedName("login") val login: String,
)
