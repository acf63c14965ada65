/*
 * Adds an access token to outgoing OkHttp requests and can sign them before they are sent.
 * intercept passes each request through adapt, then forwards the result down the chain. adapt
 * first places the token in the URL query, in a header, or nowhere, as the request's
 * authorizationMethod says. It then hands the result to the token for signing.
 */
package com.zentarix.sdk.network.service.v5.api

import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.service.annotation.AuthorizationMethod
import com.zentarix.sdk.network.service.annotation.authorizationMethod
import com.zentarix.sdk.network.service.annotation.isSigningRequired

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class Api5AuthorizationInterceptor(
    private val isSigningRequired: Boolean,
    private val accessTokenProvider: () -> AccessToken?,
) : Interceptor,
    RequestAdapter {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(adapt(chain.request()))

    /**
     * Inside the trailing run block, request still names the original parameter while this is the
     * adapted one. Signing is attempted only when the provider returns a token.
     */
    override fun adapt(request: Request): Request =
        request
            .let { request ->
                when (request.authorizationMethod) {
                    AuthorizationMethod.QUERY_TOKEN -> request.injectAccessToken()
                    AuthorizationMethod.AUTHORIZATION_HEADER -> request.withHeaderAuth()
                    AuthorizationMethod.NONE -> request
                }
            }
            .run { accessTokenProvider()?.let { accessToken -> accessToken.whenSigning(request, this) } ?: this }

    /**
     * An access_token already in the URL is kept as is. Otherwise the provider's id is appended as
     * that query parameter. A null token leaves the URL unchanged.
     */
    private fun Request.injectAccessToken() = newBuilder()
        .url(
            url.takeUnless { it.queryParameter("access_token") != null }
                ?.let { resourceUrl ->
                    val existingAccessToken = accessTokenProvider()?.id
                    if (existingAccessToken != null) {
                        resourceUrl.newBuilder().addQueryParameter("access_token", existingAccessToken).build()
                    } else {
                        resourceUrl
                    }
                }
                ?: url
        ).build()

    private fun Request.withHeaderAuth(): Request {
        val accessTokenId = accessTokenProvider()?.id
        return if (accessTokenId != null) {
            // addHeader appends rather than replaces, so any Authorization header already present
            // stays alongside this one.
            newBuilder().addHeader("Authorization", "Bearer $accessTokenId").build()
        } else {
            this
        }
    }

    // The signing requirement is read from the original request, the adapted one gets signed.
    private fun AccessToken.whenSigning(originRequest: Request, adaptedRequest: Request): Request {
        val isSigningRequired = this@Api5AuthorizationInterceptor.isSigningRequired && originRequest.isSigningRequired()
        // Signing needs three things at once: the constructor flag, the request's own requirement
        // and the token's canSignWithSecret. If any is false, the adapted request is returned
        // unsigned.
        return if (isSigningRequired && canSignWithSecret) {
            requestSigner.signRequest(adaptedRequest)
        } else {
            adaptedRequest
        }
    }
}
