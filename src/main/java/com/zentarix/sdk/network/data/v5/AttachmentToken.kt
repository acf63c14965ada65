package com.zentarix.sdk.network.data.v5

import java.util.Date

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only status may be null; every other field is declared non-null.
 */
data class AttachmentToken(
    @b_2("id") val id: String,
    @b_2("status") val status: AttachmentTokenStatus?,
    @b_2("expires_at") val expiresAt: Date,
    @b_2("server") val serverId: String,
    @b_2("owner") val ownerId: String,
    @b_2("text_template") val textTemplate: String
)
