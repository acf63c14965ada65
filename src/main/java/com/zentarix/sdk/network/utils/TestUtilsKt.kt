@file:JvmName("TestUtilsKt")

package com.zentarix.sdk.network.utils

import android.os.Build
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.service.annotation.isAuthRequired
import hh.e_2
import java.nio.charset.Charset
import java.util.Collections
import java.util.TreeSet

/**
 * True only when Build.FINGERPRINT equals "robolectric".
 */
val isTestRun = "robolectric" == Build.FINGERPRINT

/**
 * Builds the curl text as method, URL, -d body, then -H headers. access_token is added to the URL
 * only when the request needs auth and a token is given.
 */
fun NetworkCall<*>?.toCurl(token: String? = null): String {
    if (this == null) return ""
    val build = StringBuilder("curl -X ")
    this.request().run {
        build.append(b, " ")
        val url = a.let {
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
        build.append(url.i)
        d_3?.let {
            e_2().apply { it.d(this) }.run {
                build.append(" -d '${h0(Charset.defaultCharset())}'")
            }
        }
        // Headers are stored as flat name/value pairs, so size/2 is the header count. A count of
        // zero adds no -H flags.
        c.takeIf { it.p.size / 2 != 0 }
            ?.let { headers ->
                Collections.unmodifiableSet(
                    TreeSet<String>(String.CASE_INSENSITIVE_ORDER).apply {
                        (0 until headers.p.size / 2).forEach {
                            add(headers.h(it))
                        }
                    }
                ).map { at ->
                    at to headers.g(at)
                }.forEach { at ->
                    build.append(
                        " -H '${at.first}:${at.second}'"
                    )
                }
            }
    }
    return build.toString()
}
