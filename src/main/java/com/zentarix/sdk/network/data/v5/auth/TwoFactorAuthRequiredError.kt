package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName

/**
 * The token answer that asks for a second factor: the challenge the 2FA calls go on with.
 */
data class TwoFactorAuthRequiredError(
    @SerializedName("challenge_token") val challengeToken: String?
)
