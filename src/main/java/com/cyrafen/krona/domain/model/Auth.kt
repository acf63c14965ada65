package com.cyrafen.krona.domain.model

/**
 * The video cloud's access token that comes with a camera player.
 */
data class Auth(
    val canSignWithSecret: String,
    val deviceInstanceId: String,
    val clientType: String,
    val clientVersion: String,
    val expiresIn: String,
    val accessToken: String,
    val ownerId: String,
    val ownerType: String,
    val createdAt: String,
    val refreshToken: String,
    val scope: String,
    val tokenType: String
)
