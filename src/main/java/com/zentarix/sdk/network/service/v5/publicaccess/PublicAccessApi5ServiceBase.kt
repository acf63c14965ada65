/*
 * Declares the endpoints behind PublicAccessApi5Service. The fixed endpoints are POSTs whose
 * action is chosen by the "op" query parameter. The three two-factor calls instead take a complete
 * URL through @Url and are marked NoAuth.
 */
package com.zentarix.sdk.network.service.v5.publicaccess

import com.google.gson.JsonObject
import com.zentarix.sdk.network.data.v5.AuthCodeSentResponse
import com.zentarix.sdk.network.data.v5.CheckPasswordVulnerabilityRequest
import com.zentarix.sdk.network.data.v5.SignUpFormRequestBody
import com.zentarix.sdk.network.data.v5.SignUpFormRow
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.AccessTokenHolder
import com.zentarix.sdk.network.data.v5.auth.RequestWithChallengeToken
import com.zentarix.sdk.network.data.v5.auth.SignUpRequest
import com.zentarix.sdk.network.data.v5.auth.SubmitCodeRequest
import com.zentarix.sdk.network.data.v5.user.User
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.NoAuth
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface PublicAccessApi5ServiceBase {
    /**
     * A leading slash resolves against the host root and drops any path in the base URL.
     * getSignUpFormConfig has no leading slash, so it resolves relative to that path.
     */
    @POST("/users?op=CHECK_PASSWORD_VULNERABILITY")
    fun checkPasswordVulnerability(@Body body: CheckPasswordVulnerabilityRequest): NetworkCall<Void>

    @POST("/access_tokens/{id}?op=CLONE")
    fun cloneAccessToken(
        @Path("id") accessTokenId: String,
        @Body body: JsonObject
    ): NetworkCall<AccessTokenHolder>

    @POST("partners/{partnerId}/signup_form_config?op=GET")
    fun getSignUpFormConfig(
        @Path("partnerId") partnerId: String,
        @Body body: SignUpFormRequestBody
    ): NetworkCall<List<SignUpFormRow>>

    @NoAuth
    @POST
    fun resendAuthCode(
        @Url apiUrl: String,
        @Body request: RequestWithChallengeToken
    ): NetworkCall<AuthCodeSentResponse>

    @NoAuth
    @POST
    fun selectAuthMethod(
        @Url apiUrl: String,
        @Body request: RequestWithChallengeToken
    ): NetworkCall<AuthCodeSentResponse>

    @POST("/users?op=CREATE")
    fun signUpUser(@Body signUpRequest: SignUpRequest): NetworkCall<User>

    /**
     * Unlike resend and select, a successful submit returns an AccessToken, not an
     * AuthCodeSentResponse.
     */
    @NoAuth
    @POST
    fun submitAuthCode(
        @Url apiUrl: String,
        @Body request: SubmitCodeRequest
    ): NetworkCall<AccessToken>
}
