/*
 * Helpers for HttpUrl and request bodies. path joins the segments with a leading slash, so
 * segments a and b give /a/b. The param helpers return a new URL.
 */
@file:JvmName("OkHttpExtKt")

package com.zentarix.sdk.network.utils

import okio.Buffer
import okhttp3.RequestBody as d0_2
import okhttp3.HttpUrl

fun HttpUrl.path() =
    this.pathSegments.joinToString("/", "/")

fun HttpUrl.withEncodedParamAdded(name: String, value: String) =
    newBuilder().apply {
        addEncodedQueryParameter(name, value)
    }.build()

fun HttpUrl.withParamAdded(name: String, value: String) =
    newBuilder().apply {
        addQueryParameter(name, value)
    }.build()

/**
 * Writes the receiver into a Buffer and reads it back as UTF-8.
 */
fun d0_2.string(): String {
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readUtf8()
}
