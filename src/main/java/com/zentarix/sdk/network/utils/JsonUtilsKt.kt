@file:JvmName("JsonUtilsKt")

package com.zentarix.sdk.network.utils

import java.util.concurrent.atomic.AtomicReference
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.SerializedName

/**
 * Returns null when the receiver is not a JsonObject.
 */
fun JsonElement.optElement(key: String) =
    optObject()?.get(key)

inline fun <reified T : JsonElement> JsonElement.opt() =
    this as? T

fun JsonElement.optObject() =
    opt<JsonObject>()

fun JsonElement.optArray() =
    opt<JsonArray>()

/**
 * A missing or non-JsonPrimitive element yields default, and so does any exception thrown during conversion.
 */
fun JsonElement.optBoolean(key: String, default: Boolean = false) = try {
    optElement(key)?.opt<JsonPrimitive>()?.asBoolean
        ?: default
} catch (th: Throwable) {
    default
}

/**
 * There is no try/catch here, unlike the numeric readers, so a conversion failure propagates to
 * the caller.
 */
fun JsonElement.optString(key: String) =
    optElement(key)?.opt<JsonPrimitive>()?.asString

fun JsonElement.optInt(key: String, default: Int = 0) = try {
    optElement(key)?.opt<JsonPrimitive>()?.asInt
        ?: default
} catch (th: Throwable) {
    default
}

fun JsonElement.optFloat(key: String, default: Float = 0f) = try {
    optElement(key)?.opt<JsonPrimitive>()?.asFloat
        ?: default
} catch (th: Throwable) {
    default
}

fun <T> AtomicReference<T>.modifyImmutable(f: T.() -> T) =
    set(this.get().f())

fun Any.asFieldToValueMapWithRegardToSerializedName(): Map<String, Any?> =
    this::class.java.declaredFields
        .map { field ->
            val jsonName = field.getAnnotation(SerializedName::class.java)
            // Makes private fields readable. The key is the SerializedName value when present, otherwise the
            // field name. If two fields share a key, the later one wins.
            if (!field.isAccessible) field.isAccessible = true
            (jsonName?.value ?: field.name) to
                field.get(this)
        }
        .toMap()

fun Class<*>.getDeclaredFieldNamesWithRegardToSerializedName(): List<String> =
    declaredFields
        .map { field ->
            val jsonName = field.getAnnotation(SerializedName::class.java)
            jsonName?.value ?: field.name
        }
