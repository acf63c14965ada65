/*
 * Sorts a NetworkCall by its request. An access-token request has the token path in its URL. A
 * refresh request is one whose body mentions refresh_token but not password.
 */
@file:JvmName("NetworkCallUtils")

package com.zentarix.sdk.network.utils

import com.zentarix.sdk.network.networkcall.NetworkCall
import okio.Buffer

fun isAccessTokenRequest(call: NetworkCall<*>): Boolean {
    return call.request().url.path().contains("/auth/oauth/token")
}
fun isRefreshTokenRequest(
    call: NetworkCall<*>
): Boolean {
    if (!isAccessTokenRequest(call)) {
        return false
    }
    // With no body, the buffer stays empty and the result is false.
    val buffer = Buffer()
    call.request().body?.writeTo(buffer)
    buffer.readUtf8().let {
        return it.contains("refresh_token") &&
            !it.contains("password")
    }
}
