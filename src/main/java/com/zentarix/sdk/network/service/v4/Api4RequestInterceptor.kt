package com.zentarix.sdk.network.service.v4

import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.annotation.isAuthRequired
import tg.a0_2
import tg.e0_2
import tg.v_2
import java.io.IOException

internal class Api4RequestInterceptor(private val zentarixNetworkSdk: ZentarixNetworkSdk) : v_2 {
    companion object {
        const val commonSessionIdParam = "sessionId"
        const val oddSessionIdParam = "session"
    }

    @Throws(IOException::class)
    override fun intercept(chain: v_2.a_2): e0_2 {
        val originRequest = chain.h()
        val builder = a0_2.a_2(originRequest)

        // Only requests marked as requiring auth get a session parameter.
        if (originRequest.isAuthRequired) {
            addSessionId(originRequest, builder)
        }

        val originResponse = chain.a(builder.a())
        return forceRedirectMethod(chain, originResponse)
    }

    private fun addSessionId(request: a0_2, builder: a0_2.a_2) {
        val url = request.a
        val urlPathSegments = url.f
        // "session" is used only when the last path segment is "shared_clips" and the request is
        // non-GET or has one segment. For example, GET /shared_clips gets "session", while GET
        // /shared_clips/abc gets "sessionId".
        val isSpecialRequest = urlPathSegments.isNotEmpty() && urlPathSegments.last() == "shared_clips"
        val isSingleOrNonGetRequest = request.b.uppercase() != "GET" || urlPathSegments.size == 1

        val name = if (isSpecialRequest && isSingleOrNonGetRequest) {
            oddSessionIdParam
        } else {
            commonSessionIdParam
        }

        // The access token id is added only when the lookup by the chosen name yields null, so an
        // existing value is kept.
        if (url.h(name) == null) {
            val urlBuilder = url.f()
            urlBuilder.c(name, zentarixNetworkSdk.getAccessTokenId())
            builder.a = urlBuilder.d()
        }
    }

    @Throws(IOException::class)
    private fun forceRedirectMethod(chain: v_2.a_2, originResponse: e0_2): e0_2 {
        val priorResponse = originResponse.y
        val request = originResponse.p

        // Если после редиректа 302 метод запроса сменился, запрос повторяется по новому адресу с исходным методом и телом
        return if (priorResponse != null && priorResponse.s == 302 && priorResponse.p.b != request.b) {
            val responseRequest = priorResponse.p
            val newBuilder = a0_2.a_2(request)
            newBuilder.d(responseRequest.b, responseRequest.d_3)
            val newRequest = newBuilder.a()
            // Only one repeat is made, and its response is returned without further checks.
            val secondResponse = chain.a(newRequest)
            secondResponse
        } else originResponse
    }
}
