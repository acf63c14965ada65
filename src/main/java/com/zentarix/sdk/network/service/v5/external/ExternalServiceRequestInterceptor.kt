/*
 * Rewrites each request aimed at the placeholder host to the absolute address in its "url" query
 * parameter, then passes the request down the chain. Requests to any other host go through
 * unchanged.
 */
package com.zentarix.sdk.network.service.v5.external

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class ExternalServiceRequestInterceptor(
    private val fakeBaseUrlHost: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Requests to the fake host carry the real target address in the "url" query parameter
        if (request.url.host == fakeBaseUrlHost) {
            var url = request.url.queryParameter("url")!!
            if (url.startsWith("ws:", true)) {
                url = "http:" + url.substring(3)
            } else if (url.startsWith("wss:", true)) {
                url = "https:" + url.substring(4)
            }
            val newUrl = url.toHttpUrl()
            request = request.newBuilder().url(newUrl).build()
        }
        return chain.proceed(request)
    }
}
