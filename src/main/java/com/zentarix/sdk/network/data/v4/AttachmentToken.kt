/*
 * Gson model of an attachment token, with its "expires_at" expiry read as a Date.
 */
package com.zentarix.sdk.network.data.v4

import java.util.Date

import com.google.gson.annotations.SerializedName

data class AttachmentToken(
    @SerializedName("token") val id: String,
    @SerializedName("expires_at") val expiresAt: Date
)
