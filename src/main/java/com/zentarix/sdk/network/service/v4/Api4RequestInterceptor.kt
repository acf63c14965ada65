/*
 * Intercepts API4 calls. Requests that need authorization get the access token id from
 * zentarixNetworkSdk as a session query parameter, and the request then goes on down the chain. A
 * response that followed a 302 redirect which changed the method is fetched again with the
 * original method.
 */
package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.annotation.isAuthRequired
import okhttp3.Request as a0_2
import okhttp3.Response as e0_2
import okhttp3.Interceptor
import java.io.IOException

internal class Api4RequestInterceptor(private val zentarixNetworkSdk: ZentarixNetworkSdk) : Interceptor {
    companion object {
        const val commonSessionIdParam = "sessionId"
        const val oddSessionIdParam = "session"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): e0_2 {
        val originRequest = chain.request()
        val builder = originRequest.newBuilder()

        if (originRequest.isAuthRequired()) {
            addSessionId(originRequest, builder)
        }

        val originResponse = chain.proceed(builder.build())
        return forceRedirectMethod(chain, originResponse)
    }

    private fun addSessionId(request: a0_2, builder: a0_2.Builder) {
        val url = request.url
        val urlPathSegments = url.pathSegments
        val isSpecialRequest = urlPathSegments.isNotEmpty() && urlPathSegments.last() == "shared_clips"
        val isSingleOrNonGetRequest = request.method.uppercase() != "GET" || urlPathSegments.size == 1

        // Only paths ending in shared_clips get "session", and then only for a non-GET method or a
        // single-segment path: POST /shared_clips and GET /shared_clips use "session", while GET
        // /a/shared_clips and /shared_clips/abc use "sessionId".
        val name = if (isSpecialRequest && isSingleOrNonGetRequest) {
            oddSessionIdParam
        } else {
            commonSessionIdParam
        }

        // A parameter of that name already in the URL is kept and not added twice.
        if (url.queryParameter(name) == null) {
            val urlBuilder = url.newBuilder()
            urlBuilder.addQueryParameter(name, zentarixNetworkSdk.getAccessTokenId())
            builder.url(urlBuilder.build())
        }
    }

    /**
     * Resends using the prior request's method and body but the redirected URL, so a POST to /a
     * answered by 302 to /b, which arrived as GET /b, goes out again as POST /b.
     */
    @Throws(IOException::class)
    private fun forceRedirectMethod(chain: Interceptor.Chain, originResponse: e0_2): e0_2 {
        val priorResponse = originResponse.priorResponse
        val request = originResponse.request

        // Если после редиректа 302 метод запроса сменился, запрос повторяется по новому адресу с исходным методом и телом
        return if (priorResponse != null && priorResponse.code == 302 && priorResponse.request.method != request.method) {
            val responseRequest = priorResponse.request
            val newBuilder = request.newBuilder()
            newBuilder.method(responseRequest.method, responseRequest.body)
            val newRequest = newBuilder.build()
            // OkHttp requires the first response to be closed before proceed is called again on
            // the same chain.
            originResponse.close()
            val secondResponse = chain.proceed(newRequest)
            secondResponse
        } else originResponse
    }
}
