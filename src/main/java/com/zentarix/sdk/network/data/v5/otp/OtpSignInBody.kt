/*
 * Sign-in request body whose two values Gson sends under the snake_case keys phone_number and
 * client_id.
 */
package com.zentarix.sdk.network.data.v5.otp

import com.google.gson.annotations.SerializedName

data class OtpSignInBody(
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("client_id")
    val clientId: String,
)
