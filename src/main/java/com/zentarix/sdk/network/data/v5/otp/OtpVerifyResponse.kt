/*
 * Holds the JSON reply to an OTP check, with Gson mapping each snake_case key onto a property, and
 * turns it into an AccessToken by wrapping the session fields in a RawAccessToken.
 */
package com.zentarix.sdk.network.data.v5.otp

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.RawAccessToken

/**
 * All properties are declared non-null, but Gson fills them by reflection, so a key missing from
 * the JSON can still leave null or zero here.
 */
data class OtpVerifyResponse(
    @SerializedName("owner_type") val ownerType: String,
    @SerializedName("owner_id") val ownerId: Long,
    @SerializedName("hmac_secret") val hmacSecret: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("client_type") val clientType: String,
    @SerializedName("client_version") val clientVersion: String,
    @SerializedName("api_host") val apiHost: String,
    @SerializedName("api4_host") val api4Host: String,
    @SerializedName("api5_host") val api5Host: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("change_password") val changPassword: Boolean,
) {

    /**
     * Builds an AccessToken from the session fields. The receiving time stays null and hmacSecret is passed
     * as the token secret.
     */
    fun asAccessToken(): AccessToken {
        // Only apiHost is passed on as the input host, and clientType is given as plaformName.
        return AccessToken(
            rawAccessToken = RawAccessToken(
                tokenReceivingTime = null,
                tokenType = tokenType,
                accessToken = accessToken,
                expiresInSec = expiresIn,
                refreshToken = refreshToken,

                inputApiHost = apiHost,
                credentialScope = scope,
                ownerType = ownerType,
                ownerId = ownerId,
                plaformName = clientType,
                clientVersion = clientVersion,
                hmacSecret = hmacSecret,
            )
        )
    }

}
