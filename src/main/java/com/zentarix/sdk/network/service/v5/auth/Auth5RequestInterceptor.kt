/*
 * Turns a request that carries client_id and client_secret in its query into a form POST. The
 * credentials become a Basic Authorization header, the remaining query parameters become the
 * urlencoded body, and the URL loses its query. Requests that already have an Authorization header
 * pass through unchanged.
 */
package com.zentarix.sdk.network.service.v5.auth

import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.ByteString.Companion.toByteString

class Auth5RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Если задан Authorization в хедере, ничего не меняем.
        if (request.headers["Authorization"] != null) {
            return chain.proceed(request)
        }

        // client_id и client_secret идут как параметры запроса, а не заголовки
        val clientId = request.url.queryParameter("client_id")
        val clientSecret = request.url.queryParameter("client_secret")
        // Only the first value of each parameter is used. With no secret the encoded text is just
        // the id, so client_id=app&client_secret=s encodes app:s.
        val basicAuth =
            "$clientId${if (clientSecret != null) ":$clientSecret" else ""}".toByteArray(authCharset)
                .toByteString().base64()

        val urlBuilder = request.url.newBuilder().apply {
            removeAllQueryParameters("client_id")
            removeAllQueryParameters("client_secret")
        }
        // This is the query left after the credentials are removed, for example scope=x. It is
        // null when the URL has no query at all, and the !! below then throws.
        val body = urlBuilder.build().encodedQuery
        val bodyUrl = request.url.newBuilder().apply { query(null) }.build()

        val newRequestBuilder = request.newBuilder().apply {
            method("POST", body!!.toRequestBody(requestMediaType))
            url(bodyUrl)
            // The check at the top guarantees no Authorization header exists yet, so addHeader
            // leaves exactly one.
            addHeader("Authorization", "Basic $basicAuth")
        }

        return chain.proceed(newRequestBuilder.build())
    }

    private companion object {
        private val authCharset = Charset.forName("ISO-8859-1")
        private val requestMediaType = "application/x-www-form-urlencoded".toMediaType()
    }
}
