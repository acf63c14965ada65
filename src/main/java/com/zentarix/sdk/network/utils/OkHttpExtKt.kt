@file:JvmName("OkHttpExtKt")

package com.zentarix.sdk.network.utils

import okio.Buffer as e_2
import okhttp3.RequestBody as d0_2
import okhttp3.HttpUrl as u_2

/**
 * Joins the path segments behind a leading slash, e.g. ["a","b"] gives "/a/b".
 */
fun u_2.path() =
    this.pathSegments.joinToString("/", "/")

fun u_2.withEncodedParamAdded(name: String, value: String) =
    newBuilder().apply {
        addEncodedQueryParameter(name, value)
    }.build()

fun u_2.withParamAdded(name: String, value: String) =
    newBuilder().apply {
        addQueryParameter(name, value)
    }.build()

/**
 * Reads the entire body into an in-memory buffer before decoding it.
 */
fun d0_2.string(): String {
    val buffer = e_2()
    writeTo(buffer)
    return buffer.readUtf8()
}
