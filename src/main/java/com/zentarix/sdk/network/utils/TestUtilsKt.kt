/*
 * Renders a NetworkCall's request as a curl command string. toCurl writes the method, the URL, any
 * body as a -d argument and each header as -H. A null call yields an empty string. When the call
 * requires auth and a token is given, the token is added to the URL as an access_token query
 * parameter.
 */
@file:JvmName("TestUtilsKt")

package com.zentarix.sdk.network.utils

import android.os.Build
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.isAuthRequired
import okio.Buffer
import java.nio.charset.Charset

/**
 * True only when Build.FINGERPRINT equals "robolectric", read at each call.
 */
val isTestRun get() = "robolectric" == Build.FINGERPRINT

fun NetworkCall<*>?.toCurl(token: String? = null): String {
    if (this == null) return ""
    val build = StringBuilder("curl -X ")
    this.request().run {
        build.append(method, " ")
        val url = url.let {
            // Without a token, or when auth is not required, the URL is used unchanged.
            if (this.isAuthRequired()) {
                token?.let { accessToken ->
                    it.run {
                        withParamAdded(
                            "access_token",
                            accessToken
                        )
                    }
                } ?: it
            } else {
                it
            }
        }
        build.append(url.toString())
        body?.let {
            Buffer().apply { it.writeTo(this) }.run {
                // The body is decoded with the platform default charset.
                build.append(" -d '${readString(Charset.defaultCharset())}'")
            }
        }
        // A request without headers adds no -H flags.
        headers.takeIf { it.size != 0 }
            ?.let { headers ->
                headers.names().map { at ->
                    at to headers[at]
                }.forEach { at ->
                    build.append(
                        " -H '${at.first}:${at.second}'"
                    )
                }
            }
    }
    return build.toString()
}
