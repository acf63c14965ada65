package com.zentarix.sdk.network.data.v5.otp

import com.google.gson.annotations.SerializedName as b_2

/**
 * deviceInfo nests the whole OtpDevice, including consumptionDeviceName; every field is required.
 */
data class OtpSignUpBody(
    @b_2("phone_number")
    val phoneNumber: String,
    val email: String,
    @b_2("first_name")
    val firstName: String,
    @b_2("last_name")
    val lastName: String,
    @b_2("device_info")
    val deviceInfo: OtpDevice,
    @b_2("client_id")
    val clientId: String,
)
