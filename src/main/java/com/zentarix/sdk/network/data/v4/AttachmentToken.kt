package com.zentarix.sdk.network.data.v4

import java.util.Date

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property names differ from the JSON keys token and expires_at.
 */
data class AttachmentToken(
    @b_2("token") val id: String,
    @b_2("expires_at") val expiresAt: Date
)
