package com.cyrafen.krona.domain.model

/**
 * The video cloud's access token that comes with a camera player: what AccessTokenDto brings.
 */
data class Auth(
    val hmacSecret: String,
    val deviceInstanceId: String,
    val clientType: String,
    val clientVersion: String,
    val expiresIn: String,
    val accessToken: String,
    val ownerId: String,
    val ownerType: String,
    val apiHost: String,
    val refreshToken: String,
    val scope: String,
    val tokenType: String
)
