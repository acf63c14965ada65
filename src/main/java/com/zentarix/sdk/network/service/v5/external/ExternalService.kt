/*
 * Sends GET and POST requests to any absolute address and returns the raw response body. Each call
 * goes to a placeholder host with the real address in a query parameter, and
 * ExternalServiceRequestInterceptor rewrites it to that address.
 */
package com.zentarix.sdk.network.service.v5.external

import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import okhttp3.HttpUrl
import okhttp3.ResponseBody

class ExternalService(zentarixNetworkSdk: ZentarixNetworkSdk) {
    private val fakeBaseUrlHost = "direct-service.v5.service.network.sdk.example.com"
    private val fakeBaseUrl = "http://$fakeBaseUrlHost"
    /**
     * The interceptor rewrites only requests whose host equals this same string, so the base URL
     * and the interceptor must share it.
     */
    private val base: ExternalServiceBase = zentarixNetworkSdk.serviceBuilder(fakeBaseUrl)
        .interceptor(ExternalServiceRequestInterceptor(fakeBaseUrlHost))
        .buildBinary(ExternalServiceBase::class.java)

    fun get(url: String): NetworkCall<ResponseBody> = base.get(url)
    fun <T> post(url: HttpUrl, body: T) = base.post(url.toString(), body)
    fun get(url: HttpUrl) = get(url.toString())
}
