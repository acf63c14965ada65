package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries the two-factor challenge a 2FA call goes on with.
 */
data class RequestWithChallengeToken(
    @b_2("challenge_token") val challengeToken: String,
)

data class SubmitCodeRequest(
    @b_2("challenge_token") val challengeToken: String,
    @b_2("code") val code: String,
)

data class SignUpRequest(
    @b_2("login") val login: String,
    @b_2("password") val password: String,
    @b_2("language") val language: String,
    @b_2("timezone") val timezone: String?,
    @b_2("client_id") val clientId: String,
    @b_2("partner_id") val partnerId: String,
    @b_2("device_type") val deviceType: String,
    @b_2("device_name") val deviceName: String?,
    @b_2("device_instance_id") val deviceInstanceId: String?,
    @b_2("sign_in_after_sign_up") val signInAfterSignUp: Boolean,
    @b_2("object_type") val objectType: String,
    @b_2("version") val version: String,
    @b_2("marketing_data") val marketingData: Map<String, Any>?,
)
