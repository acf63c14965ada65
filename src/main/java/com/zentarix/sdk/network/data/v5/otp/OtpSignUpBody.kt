/*
 * Sign-up request body. Annotated properties go out under snake_case keys, email keeps its own
 * name, and device_info embeds the whole OtpDevice object with its nested records.
 */
package com.zentarix.sdk.network.data.v5.otp

import com.google.gson.annotations.SerializedName

data class OtpSignUpBody(
    @SerializedName("phone_number")
    val phoneNumber: String,
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("device_info")
    val deviceInfo: OtpDevice,
    @SerializedName("client_id")
    val clientId: String,
)
