/*
 * Wraps a raw token and derives from it a creation time, an https API host, an expiry time, and a
 * request signer that signs data with HMAC-SHA1 using the token's secret. Gson converts it to and
 * from JSON.
 */
package com.zentarix.sdk.network.data.v5.auth

import com.zentarix.sdk.network.requestsigning.RequestSigner
import com.zentarix.sdk.network.requestsigning.hmacSha1
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import java.util.Date

/**
 * Описывает токен доступа, свойства, необходимые для работы
 * приложения, могут быть получены из полей этого класса.
 * Для создания объекта необходимо использовать [RawAccessToken].
 */
class AccessToken(
    createdAt: Date,
    rawAccessToken: RawAccessToken,
) : RawAccessToken(rawAccessToken, createdAt = createdAt) {

    /**
     * Uses the current time when the raw token has no creation time.
     */
    constructor(rawAccessToken: RawAccessToken) : this(rawAccessToken.rawCreatedAt ?: Date(), rawAccessToken)

    /**
     * False when the secret is null, empty or whitespace only; signWithSecret then throws
     * IllegalStateException.
     */
    val canSignWithSecret = !secret.run { this == null || this.isBlank() }

    internal val requestSigner: RequestSigner = RequestSigner(::signWithSecret)

    private fun signWithSecret(data: String): String {
        check(canSignWithSecret) { "Can't sign session without the hmac_secret." }
        return hmacSha1(data, secret!!)
    }

    val apiHost: String
        get() = rawApiHost.let {
            if (!it.startsWith("https://")) {
                "https://$it"
            } else it
        }

    val createdAt: Date
        get() = rawCreatedAt!!

    // FIXME: refactor time, maybe use Clock
    val expiresAt: Date
        get() = Date(createdAt.time + expiresIn)

    fun toJson(): String {
        return ZentarixNetworkSdk.defaultGson.toJson(this, AccessToken::class.java)
    }

    companion object {

        fun fromJson(json: String): AccessToken {
            return ZentarixNetworkSdk.defaultGson.fromJson(json, AccessToken::class.java)
        }

    }

}
