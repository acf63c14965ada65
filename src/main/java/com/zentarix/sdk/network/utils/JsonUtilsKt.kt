@file:JvmName("JsonUtilsKt")

package com.zentarix.sdk.network.utils

import java.util.concurrent.atomic.AtomicReference
import com.google.gson.JsonArray as l_2
import com.google.gson.JsonElement as o
import com.google.gson.JsonObject as r_2
import com.google.gson.JsonPrimitive as u_2
import com.google.gson.annotations.SerializedName as b_2

/**
 * Returns null when the receiver is not an r_2.
 */
fun o.optElement(key: String) =
    optObject()?.get(key)

inline fun <reified T : o> o.opt() =
    this as? T

fun o.optObject() =
    opt<r_2>()

fun o.optArray() =
    opt<l_2>()

/**
 * A missing or non-u_2 element yields default, and so does any exception thrown during conversion.
 */
fun o.optBoolean(key: String, default: Boolean = false) = try {
    optElement(key)?.opt<u_2>()?.asBoolean
        ?: default
} catch (th: Throwable) {
    default
}

/**
 * There is no try/catch here, unlike the numeric readers, so a conversion failure propagates to
 * the caller.
 */
fun o.optString(key: String) =
    optElement(key)?.opt<u_2>()?.asString

fun o.optInt(key: String, default: Int = 0) = try {
    optElement(key)?.opt<u_2>()?.asInt
        ?: default
} catch (th: Throwable) {
    default
}

fun o.optFloat(key: String, default: Float = 0f) = try {
    optElement(key)?.opt<u_2>()?.asFloat
        ?: default
} catch (th: Throwable) {
    default
}

fun <T> AtomicReference<T>.modifyImmutable(f: T.() -> T) =
    set(this.get().f())

fun Any.asFieldToValueMapWithRegardToSerializedName(): Map<String, Any?> =
    this::class.java.declaredFields
        .map { field ->
            val jsonName = field.getAnnotation(b_2::class.java)
            // Makes private fields readable. The key is the b_2 value when present, otherwise the
            // field name. If two fields share a key, the later one wins.
            if (!field.isAccessible) field.isAccessible = true
            (jsonName?.value ?: field.name) to
                field.get(this)
        }
        .toMap()

fun Class<*>.getDeclaredFieldNamesWithRegardToSerializedName(): List<String> =
    declaredFields
        .map { field ->
            val jsonName = field.getAnnotation(b_2::class.java)
            jsonName?.value ?: field.name
        }
