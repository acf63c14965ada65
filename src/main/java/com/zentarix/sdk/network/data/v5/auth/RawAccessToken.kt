/*
 * Holds the token fields under the cloud's snake_case keys. Each constructor parameter feeds
 * exactly one annotated property. The secondary constructor copies a token with a new receipt
 * time, and expiresIn turns the lifetime from seconds into milliseconds.
 */
package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The token fields as the cloud sends them ("expires_in" in seconds). [AccessToken] adds what is
 * derived from them.
 */
open class RawAccessToken(
    tokenReceivingTime: Date?,
    tokenType: String,
    accessToken: String,
    expiresInSec: Int,
    refreshToken: String?,
    inputApiHost: String,
    credentialScope: String?,
    ownerType: String,
    ownerId: Long,
    plaformName: String?,
    clientVersion: String?,
    hmacSecret: String?,
) {
    /**
     * Every field is taken from source except the creation time, which becomes createdAt.
     */
    constructor(source: RawAccessToken, createdAt: Date?) : this(
        createdAt, source.tokenType, source.id, source.expiresInSec, source.refreshToken, source.rawApiHost,
        source.scope, source.ownerType, source.ownerId, source.clientType, source.clientVersion, source.secret
    )

    /**
     * Null until a receipt time is given.
     */
    @SerializedName("created_at") val rawCreatedAt: Date? = tokenReceivingTime
    @SerializedName("token_type") val tokenType: String = tokenType
    /**
     * The token string itself, kept under the name id.
     */
    @SerializedName("access_token") val id: String = accessToken
    /**
     * expiresIn multiplies this value by 1000L, so the product is a Long. For example, 3600
     * becomes 3600000 ms, and large lifetimes cannot overflow Int.
     */
    @SerializedName("expires_in") val expiresInSec: Int = expiresInSec
    @SerializedName("refresh_token") val refreshToken: String? = refreshToken
    /**
     * The API host exactly as the cloud sent it.
     */
    @SerializedName("api_host") val rawApiHost: String = inputApiHost
    @SerializedName("scope") val scope: String? = credentialScope
    @SerializedName("owner_type") val ownerType: String = ownerType
    @SerializedName("owner_id") val ownerId: Long = ownerId
    /**
     * Filled from the plaformName parameter.
     */
    @SerializedName("client_type") val clientType: String? = plaformName
    @SerializedName("client_version") val clientVersion: String? = clientVersion
    /**
     * Null when the answer carries no hmac_secret.
     */
    @SerializedName("hmac_secret") val secret: String? = hmacSecret

    /**
     * Lifetime in milliseconds.
     */
    val expiresIn: Long
        get() = expiresInSec * 1000L
}
