/*
 * Builds OAuth-style token requests for one client. A Basic Authorization value from the client id
 * and optional secret, and a map of client and device fields, are both fixed at construction and
 * reused by every call. Password login goes straight to requestAccessToken. Code exchange and
 * refresh go through accessTokenOperation, which merges the fields again and logs them before
 * posting. Each public method only returns a NetworkCall and sends nothing itself.
 */
package com.zentarix.sdk.network.service.v5.auth

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ClientInfo
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import java.nio.charset.Charset
import java.util.HashMap
import okio.ByteString.Companion.toByteString

/**
 * Обобщенный сервис доступа
 */
class Auth5Service @JvmOverloads constructor(
    val zentarixNetworkSdk: ZentarixNetworkSdk,
    private val clientId: String,
    clientVersion: String,
    clientInfo: ClientInfo,
    authBaseUrl: String,
    private val logger: Logger,
    clientSecret: String? = null
) {
    // без секрета в Basic-авторизацию попадает только clientId
    private val basicAuth = listOfNotNull(
        clientId,
        clientSecret
    ).joinToString(separator = ":").toByteArray(Charset.forName("ISO-8859-1")).toByteString().base64()
        .let { listOf("Basic", it).joinToString(separator = " ") }

    // в сервисе нам не нужны заголовочные авторизации, они должны прийти через interceptor
    private val base: Auth5ServiceBase = zentarixNetworkSdk.serviceBuilder(authBaseUrl)
        .withAuthorization(ZentarixNetworkSdk.AuthorizationAttributes(isNeeded = false, { null }))
        .build(Auth5ServiceBase::class.java)

    /**
     * These fields are sent with every grant. The client_type pair is always android, and the rest
     * come from the constructor arguments.
     */
    private val commonFields = mapOf(
        clientTypeAndroid,
        CLIENT_VERSION to clientVersion,
        DEVICE_INSTANCE_ID to clientInfo.id,
        DEVICE_TYPE to clientInfo.type,
        DEVICE_NAME to clientInfo.name
    )

    /**
     * Password grant: the request-specific fields are put first and commonFields is added on top,
     * so on a shared key the common value wins. This path skips the debug logging done in
     * accessTokenOperation.
     */
    fun getAccessToken(username: String, password: String, trustedDevice: Boolean = true): NetworkCall<AccessToken> =
        base.requestAccessToken(
            basicAuth,
            mutableMapOf(
                GRANT_TYPE to PASSWORD,
                USERNAME to username,
                TRUSTED_DEVICE to trustedDevice.toString(),
                PASSWORD to password
            ).apply { putAll(commonFields) }
        )

    /**
     * Exchanges an authorization code. redirectUri is sent as redirect_uri and trustedDevice as
     * the string true or false.
     */
    fun getAccessTokenByCode(
        code: String,
        redirectUri: String,
        trustedDevice: Boolean = true
    ): NetworkCall<AccessToken> =
        accessTokenOperation(
            mutableMapOf(
                GRANT_TYPE to AUTHORIZATION_CODE,
                CODE to code,
                TRUSTED_DEVICE to trustedDevice.toString(),
                REDIRECT_URI to redirectUri
            ).apply { putAll(commonFields) }
        )

    /**
     * The refresh grant also repeats the client id in the form body, besides the Basic header
     * built from it.
     */
    fun refreshAccessToken(
        refreshToken: String,
        accessToken: String,
        tokenType: String,
        trustedDevice: Boolean = true
    ): NetworkCall<AccessToken> =
        accessTokenOperation(
            mutableMapOf(
                grantTypeRefreshToken,
                "refresh_token" to refreshToken,
                "access_token" to accessToken,
                TOKEN_TYPE to tokenType,
                CLIENT_ID to clientId,
                TRUSTED_DEVICE to trustedDevice.toString()
            ).apply { putAll(commonFields) }
        )


    /**
     * Shortcut that takes its fields from a stored token. The token's id is sent as access_token
     * and trustedDevice falls back to true. A token whose refreshToken is null makes the !! throw
     * before any request is built.
     */
    fun refreshAccessToken(accessToken: AccessToken): NetworkCall<AccessToken> =
        refreshAccessToken(accessToken.refreshToken!!, accessToken.id, accessToken.tokenType)

    /**
     * Common fields are put first and the given fields second, so a caller value replaces a common
     * one on the same key. Callers here already include commonFields, so the result holds the same
     * pairs either way.
     */
    private fun accessTokenOperation(fields: Map<String, String>): NetworkCall<AccessToken> {
        val values = HashMap<String, String>().apply {
            putAll(commonFields)
            putAll(fields)
        }
        // без маскировщика в лог попадают только имена полей
        val logFields = zentarixNetworkSdk._secretKeeper?.mapDictValues(values) ?: values.keys
        logger.debug("accessTokenOperation with fields $logFields")

        return base.accessTokenOperation(basicAuth, values)
    }

    private companion object {
        private const val GRANT_TYPE = "grant_type"
        private const val PASSWORD = "password"
        private const val USERNAME = "username"
        private const val TRUSTED_DEVICE = "trusted_device"
        private const val AUTHORIZATION_CODE = "authorization_code"
        private const val CODE = "code"
        private const val REDIRECT_URI = "redirect_uri"
        private const val TOKEN_TYPE = "token_type"
        private const val CLIENT_ID = "client_id"

        private const val CLIENT_VERSION = "client_version"
        private const val DEVICE_INSTANCE_ID = "device_instance_id"
        private const val DEVICE_TYPE = "device_type"
        private const val DEVICE_NAME = "device_name"

        private val grantTypeRefreshToken = GRANT_TYPE to "refresh_token"
        private val clientTypeAndroid = "client_type" to "android"
    }
}
