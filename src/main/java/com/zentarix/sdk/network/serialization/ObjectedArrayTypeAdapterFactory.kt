/*
 * Lets Gson read any Collection type from either a JSON array or a JSON object. An object is first
 * turned into an array tree, then handed to the adapter Gson would otherwise use. Writing goes
 * straight to that delegate, so collections are written in its shape and never as an object.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Lets a JSON object stand in for a collection: its member values become the elements,
 * and object values get their member key stored under "id".
 */
internal class ObjectedArrayTypeAdapterFactory : TypeAdapterFactory {

    companion object {
        private const val ID_KEY = "id"
    }

    /**
     * Returning null for non-collection types tells Gson to ask the next factory.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return if (!Collection::class.java.isAssignableFrom(type.rawType)) {
            null
        } else ObjectedArrayTypeAdapter(gson, type)
    }

    inner class ObjectedArrayTypeAdapter<T>(gson: Gson, type: TypeToken<T>) : TypeAdapter<T>() {
        /**
         * getDelegateAdapter skips this factory, so the delegate is the next adapter in line and
         * reading does not loop back here.
         */
        private val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this@ObjectedArrayTypeAdapterFactory, type)
        private val jsonObjectAdapter: TypeAdapter<JsonObject> = gson.getAdapter(TypeToken.get(JsonObject::class.java))

        @Throws(IOException::class)
        override fun read(reader: JsonReader): T? {
            // Arrays, nulls and anything else that does not start an object go to the delegate
            // unchanged.
            if (reader.peek() != JsonToken.BEGIN_OBJECT) return delegate.read(reader)

            val json = jsonObjectAdapter.read(reader)
            return delegate.fromJsonTree(json.toArray())
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, value: T?) {
            delegate.write(writer, value)
        }

        /**
         * Example: {"a":{"x":1},"b":2} becomes [{"x":1,"id":"a"},2]. Elements follow the object's
         * member order, and a primitive value loses its key.
         */
        private fun JsonObject.toArray(): JsonArray = JsonArray().also { objectJson ->
            entrySet().forEach {
                val id = it.key
                val child = it.value
                if (child is JsonObject) {
                    // This changes the parsed child itself and replaces any "id" member it already
                    // had.
                    child.add(ID_KEY, id?.let(::JsonPrimitive) ?: JsonNull.INSTANCE)
                }

                objectJson.add(child)
            }
        }
    }
}
