@file:JvmName("NetworkCallUtils")

package com.zentarix.sdk.network.utils

import com.zentarix.sdk.network.networkcall.NetworkCall
import hh.e_2
import hh.p_2
import hh.w_2
import java.io.ByteArrayOutputStream
import kotlin.math.min

/**
 * Matches any request whose path contains the token endpoint, whatever the method.
 */
fun isAccessTokenRequest(call: NetworkCall<*>): Boolean {
    return call.request().a.path().contains("/auth/oauth/token")
}
fun isRefreshTokenRequest(
    call: NetworkCall<*>
): Boolean {
    if (!isAccessTokenRequest(call)) {
        return false
    }
    // Writes the request body, if any, into the buffer. With no body the text is empty and the
    // result is false.
    val buffer = e_2()
    ByteArrayOutputStream().apply {
        call.request().d_3?.d(buffer)
        // drain the buffer into the stream segment by segment
        var byteCount = buffer.q
        p_2.d(byteCount, 0L, byteCount)
        var segment = buffer.p
        while (byteCount > 0L) {
            val toCopy = min(byteCount, (segment!!.c - segment.b).toLong()).toInt()
            write(segment.a, segment.b, toCopy)
            segment.b += toCopy
            buffer.q -= toCopy.toLong()
            byteCount -= toCopy.toLong()
            // A fully consumed segment is unlinked and passed to w_2.b, and the head moves to the
            // next one.
            if (segment.b == segment.c) {
                val next = segment.a()
                buffer.p = next
                w_2.b(segment)
                segment = next
            }
        }
    }.toByteArray().toString(Charsets.UTF_8).let {
        // A refresh grant is recognised by the body mentioning refresh_token but not password.
        return it.contains("refresh_token") &&
            !it.contains("password")
    }
}
