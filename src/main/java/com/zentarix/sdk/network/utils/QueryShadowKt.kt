/*
 * Replaces the values of the chosen query parameters with SHADOWED, so ?token=x&id=1 with [token]
 * becomes ?id=1&token=SHADOWED.
 */
@file:JvmName("QueryShadowKt")

package com.zentarix.sdk.network.utils

import okhttp3.HttpUrl

private const val SHADOWED_VALUE = "SHADOWED"
fun HttpUrl.Builder.shadowQueryParam(params: List<String>) = apply {
    // query parameter names of the URL built so far
    build().queryParameterNames.run {
        // Names missing from the URL are never added, and a repeated name ends up with one value.
        params
            .intersect(this)
            .forEach { key ->
                removeAllQueryParameters(key)
                addQueryParameter(key, SHADOWED_VALUE)
            }
    }
}

fun HttpUrl.shadowQueryParam(params: List<String>) = newBuilder()
    .shadowQueryParam(params)
    .build()
