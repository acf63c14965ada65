/*
 * Calls the public v5 endpoints used before sign-in: the password vulnerability check,
 * access-token cloning, the sign-up form configuration, account creation, and the two-factor
 * resend, select and submit steps. Each method fills a request body and delegates to
 * PublicAccessApi5ServiceBase. The two-factor calls build a full https URL from a host the caller
 * supplies, so they bypass api5PublicApiUrl.
 */
package com.zentarix.sdk.network.service.v5.publicaccess

import com.google.gson.JsonObject
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.AuthCodeSentResponse
import com.zentarix.sdk.network.data.v5.CheckPasswordVulnerabilityRequest
import com.zentarix.sdk.network.data.v5.SignUpFormRequestBody
import com.zentarix.sdk.network.data.v5.SignUpFormRow
import com.zentarix.sdk.network.data.v5.auth.AccessTokenHolder
import com.zentarix.sdk.network.data.v5.auth.RequestWithChallengeToken
import com.zentarix.sdk.network.data.v5.auth.SignUpRequest
import com.zentarix.sdk.network.data.v5.auth.SubmitCodeRequest
import com.zentarix.sdk.network.data.v5.user.User
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import okhttp3.HttpUrl

class PublicAccessApi5Service(
    zentarixNetworkSdk: ZentarixNetworkSdk,
    api5PublicApiUrl: String,
    log: Logger,
    private val clientId: String,
    private val partnerId: String,
    private val version: String
) {
    /**
     * Requests default to api5PublicApiUrl. Signing follows the SDK-wide setting, while the token
     * retriever here always yields null.
     */
    private val base: PublicAccessApi5ServiceBase = zentarixNetworkSdk.serviceBuilder(api5PublicApiUrl)
        .withAuthorization(
            ZentarixNetworkSdk.AuthorizationAttributes(
                isRequestSigningEnabled = zentarixNetworkSdk.isRequestSigningEnabled,
                accessTokenRetriever = { null }
            )
        )
        .build(PublicAccessApi5ServiceBase::class.java)

    fun checkPasswordVulnerability(password: String): NetworkCall<Void> =
        base.checkPasswordVulnerability(CheckPasswordVulnerabilityRequest(password))

    /**
     * The token itself becomes the {id} path segment, and the body is the JSON object
     * {"invalidate_origin": true} or {"invalidate_origin": false}.
     */
    fun cloneAccessToken(
        accessToken: String,
        invalidateOrigin: Boolean
    ): NetworkCall<AccessTokenHolder> =
        base.cloneAccessToken(accessToken, JsonObject().apply { addProperty("invalidate_origin", invalidateOrigin) })

    /**
     * The partnerId parameter shadows the constructor field, so the caller's value fills both the
     * path and the body. clientType is always "mobile".
     */
    fun getSignUpFormConfig(
        partnerId: String,
        clientLanguage: String,
        ip: String? = null
    ): NetworkCall<List<SignUpFormRow>> = base.getSignUpFormConfig(
        partnerId = partnerId,
        body = SignUpFormRequestBody(
            ip = ip,
            partnerId = partnerId,
            clientLanguage = clientLanguage,
            clientType = "mobile"
        )
    )

    /**
     * timezone is always null and objectType is always "user". clientId, partnerId and version
     * come from the constructor, not from the caller.
     */
    fun signUpUser(
        login: String,
        password: String,
        language: String,
        deviceType: String,
        deviceInstanceId: String?,
        signInAfterSignUp: Boolean = false,
        marketingData: Map<String, Any>?,
        deviceName: String? = null
    ): NetworkCall<User> = base.signUpUser(
        SignUpRequest(
            login = login,
            password = password,
            language = language,
            timezone = null,
            clientId = clientId,
            partnerId = partnerId,
            deviceType = deviceType,
            deviceName = deviceName,
            deviceInstanceId = deviceInstanceId,
            signInAfterSignUp = signInAfterSignUp,
            objectType = "user",
            version = version,
            marketingData = marketingData
        )
    )

    private fun constructPathFor2fa(apiUrl: String, methodId: String, appendCodeSegment: Boolean, op: String): String =
        HttpUrl.Builder().apply {
            scheme("https")
            host(apiUrl.removePrefix("https://"))
            addPathSegment(TWO_FACTOR_PATH)
            addPathSegment(methodId)

            if (appendCodeSegment) {
                addPathSegment("code")
            }

            addQueryParameter("op", op)

        }.build().toString()

    fun resendAuthCode(apiUrl: String, methodId: String, challengeToken: String): NetworkCall<AuthCodeSentResponse> =
        base.resendAuthCode(
            apiUrl = constructPathFor2fa(apiUrl, methodId, true, "RESEND"),
            request = RequestWithChallengeToken(challengeToken)
        )

    fun submitAuthCode(
        apiUrl: String,
        methodId: String,
        challengeToken: String,
        code: String
    ) = base.submitAuthCode(
        apiUrl = constructPathFor2fa(apiUrl, methodId, true, "SUBMIT"),
        request = SubmitCodeRequest(challengeToken, code)
    )

    /**
     * Selecting a method is the only two-factor call built without the "code" segment.
     */
    fun selectAuthMethod(
        apiUrl: String,
        methodId: String,
        challengeToken: String
    ) = base.selectAuthMethod(
        apiUrl = constructPathFor2fa(apiUrl, methodId, false, "SELECT"),
        request = RequestWithChallengeToken(challengeToken)
    )

    /**
     * Forwards with signInAfterSignUp set to false and deviceName set to null.
     */
    fun signUpUser(
        login: String,
        password: String,
        language: String,
        deviceType: String,
        deviceInstanceId: String?,
        marketingData: Map<String, Any>?,
    ): NetworkCall<User> = signUpUser(login, password, language, deviceType, deviceInstanceId, false, marketingData, null)

    /**
     * Forwards the caller's signInAfterSignUp with deviceName set to null.
     */
    fun signUpUser(
        login: String,
        password: String,
        language: String,
        deviceType: String,
        deviceInstanceId: String?,
        signInAfterSignUp: Boolean,
        marketingData: Map<String, Any>?,
    ): NetworkCall<User> = signUpUser(login, password, language, deviceType, deviceInstanceId, signInAfterSignUp, marketingData, null)

    companion object {
        const val TWO_FACTOR_PATH = "two_factor_methods"
    }
}
