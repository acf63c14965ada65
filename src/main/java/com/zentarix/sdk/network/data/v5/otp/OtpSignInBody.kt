package com.zentarix.sdk.network.data.v5.otp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both values are required, non-null constructor parameters with no defaults.
 */
data class OtpSignInBody(
    @b_2("phone_number")
    val phoneNumber: String,
    @b_2("client_id")
    val clientId: String,
)
