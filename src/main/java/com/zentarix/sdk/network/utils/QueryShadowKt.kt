@file:JvmName("QueryShadowKt")

package com.zentarix.sdk.network.utils

import tg.u_2
import java.util.Collections
import java.util.LinkedHashSet

private const val SHADOWED_VALUE = "SHADOWED"
/**
 * Each listed parameter already in the URL is removed and re-added as SHADOWED, so its original
 * value is absent from the result. Names not present are ignored.
 */
fun u_2.a_2.shadowQueryParam(params: List<String>) = apply {
    d().run {
        // query parameter names: every even entry of the names-and-values list
        val namesAndValues = g
        if (namesAndValues == null) {
            emptySet<String>()
        } else {
            val result = LinkedHashSet<String>()
            // Names sit at even indices and values at odd ones, e.g. [a,1,b,2] yields {a,b}.
            for (i in 0 until namesAndValues.size step 2) {
                result.add(namesAndValues[i]!!)
            }
            Collections.unmodifiableSet(result)
        }
    }.run {
        params
            .intersect(this)
            .forEach { key ->
                j(key)
                c(key, SHADOWED_VALUE)
            }
    }
}

fun u_2.shadowQueryParam(params: List<String>) = f()
    .shadowQueryParam(params)
    .d()
