/*
 * Holds one attachment token decoded by Gson, mapping snake_case JSON keys such as expires_at onto
 * Kotlin properties.
 */
package com.zentarix.sdk.network.data.v5

import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Of the six fields, only status is declared nullable.
 */
data class AttachmentToken(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: AttachmentTokenStatus?,
    @SerializedName("expires_at") val expiresAt: Date,
    @SerializedName("server") val serverId: String,
    @SerializedName("owner") val ownerId: String,
    @SerializedName("text_template") val textTemplate: String
)
