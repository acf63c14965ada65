/*
 * Lets a collection accept either a JSON array or a single element. A lone value such as "a" is
 * wrapped into ["a"], and the array is then deserialized to the requested collection type through
 * the Gson context.
 */
package com.zentarix.sdk.network.serialization

import java.lang.reflect.Type

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class SingleElementAsCollectionDeserializer<T> : JsonDeserializer<Collection<T>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Collection<T> {
        val array = if (json is JsonArray) {
            json
        } else {
            JsonArray().apply { add(json) }
        }
        return context.deserialize(array, typeOfT)
    }
}
