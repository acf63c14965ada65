/*
 * Request bodies for sign-up and the two-factor calls, written by Gson under their annotated keys.
 * The challenge token from a TwoFactorAuthRequiredError answer is sent back either alone in
 * RequestWithChallengeToken or with the received code in SubmitCodeRequest.
 */
package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName

/**
 * Carries the two-factor challenge a 2FA call goes on with.
 */
data class RequestWithChallengeToken(
    @SerializedName("challenge_token") val challengeToken: String,
)

/**
 * Pairs the code the user received with the challenge it answers.
 */
data class SubmitCodeRequest(
    @SerializedName("challenge_token") val challengeToken: String,
    @SerializedName("code") val code: String,
)

/**
 * Exactly four fields may be null: timezone, deviceName, deviceInstanceId and marketingData. Gson
 * omits them when they are null. marketingData is written as a free-form JSON object.
 */
data class SignUpRequest(
    @SerializedName("login") val login: String,
    @SerializedName("password") val password: String,
    @SerializedName("language") val language: String,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("client_id") val clientId: String,
    @SerializedName("partner_id") val partnerId: String,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("device_name") val deviceName: String?,
    @SerializedName("device_instance_id") val deviceInstanceId: String?,
    @SerializedName("sign_in_after_sign_up") val signInAfterSignUp: Boolean,
    @SerializedName("object_type") val objectType: String,
    @SerializedName("version") val version: String,
    @SerializedName("marketing_data") val marketingData: Map<String, Any>?,
)
