@file:JvmName("OkHttpExtKt")

package com.zentarix.sdk.network.utils

import hh.e_2
import tg.d0_2
import tg.u_2

/**
 * Joins the path segments behind a leading slash, e.g. ["a","b"] gives "/a/b".
 */
fun u_2.path() =
    this.f.joinToString("/", "/")

fun u_2.withEncodedParamAdded(name: String, value: String) =
    f().apply {
        a(name, value)
    }.d()

fun u_2.withParamAdded(name: String, value: String) =
    f().apply {
        c(name, value)
    }.d()

/**
 * Reads the entire body into an in-memory buffer before decoding it.
 */
fun d0_2.string(): String {
    val buffer = e_2()
    d(buffer)
    return buffer.T()
}
