/*
 * Unwraps API response envelopes before normal Gson parsing. create returns a wrapping adapter for
 * every requested type. When read sees a JSON object with a boolean success field, it takes the
 * payload from result or response and passes it to the next adapter in Gson's chain. A V4 failure
 * becomes an exception, and a collection target with an items array is read from that array.
 * Anything that does not match this shape is parsed unchanged by the delegate, and writing is left
 * to the delegate entirely.
 */
package com.zentarix.sdk.network.serialization

import com.zentarix.sdk.network.service.v4.Api4Error
import com.zentarix.sdk.network.service.v4.Api4NetworkException

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory

import com.google.gson.reflect.TypeToken

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class SdkResponseTypeAdapterFactory : TypeAdapterFactory {

    companion object {
        private const val SUCCESS_FIELD_KEY = "success"
        private const val NESTED_RESULT_KEY_V4 = "response"
        private const val NESTED_RESULT_KEY_V5 = "result"
        private const val ITEMS_ARRAY_RESULT_KEY = "items"
    }

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> =
        SdkResponseTypeAdapter<T>(gson, type)

    inner class SdkResponseTypeAdapter<T>(
        private val gson: Gson,
        type: TypeToken<T>
    ) : TypeAdapter<T>() {

        // getDelegateAdapter skips this factory, so the delegate does the real parsing without
        // recursing back into this adapter.
        private val delegate: TypeAdapter<T> = gson.getDelegateAdapter(this@SdkResponseTypeAdapterFactory, type)
        private val jsonObjectAdapter: TypeAdapter<JsonObject> = gson.getAdapter(JsonObject::class.java)
        // Decided from the raw type, so any List or Set target qualifies for the items unwrapping
        // below.
        private val isCollection = Collection::class.java.isAssignableFrom(type.rawType)

        override fun read(reader: JsonReader): T {
            val result = reader.peek().let { tokenType ->
                if (tokenType != JsonToken.BEGIN_OBJECT) {
                    return delegate.read(reader)
                }
                val jsonObject = jsonObjectAdapter.read(reader)
                val successElement = jsonObject.get(SUCCESS_FIELD_KEY)
                if (successElement !is JsonPrimitive || !successElement.isBoolean) {
                    // Response format is incorrect (success field is missing or is not a boolean)
                    return delegate.fromJsonTree(jsonObject)
                }

                // Obtain the nested original response data.
                // Delegate the parsing of nested response data
                val data = when {
                    // A result key wins over response and is unwrapped whatever the success value
                    // is; only the V4 branch turns success false into an exception.
                    jsonObject.has(NESTED_RESULT_KEY_V5) -> {
                        jsonObject.get(NESTED_RESULT_KEY_V5)
                    }
                    jsonObject.has(NESTED_RESULT_KEY_V4) -> {
                        val responseElement = jsonObject.get(NESTED_RESULT_KEY_V4)
                        // V4 API reports errors with success = false
                        if (!successElement.asBoolean) {
                            // Example: {"success": false, "response": {...}} parses the response
                            // as Api4Error and throws Api4NetworkException instead of returning.
                            val apiError = gson.fromJson(responseElement, Api4Error::class.java)
                            throw Api4NetworkException(apiError)
                        }
                        responseElement
                    }
                    else -> return delegate.fromJsonTree(jsonObject)
                }
                if (data is JsonObject) {
                    // Special processing of array response format:
                    // { "result": { "count": 0, "items": [] } }  =>  { [] }
                    if (isCollection) {
                        // Example: {"success": true, "result": {"count": 2, "items": [a, b]}} read
                        // as a list yields [a, b]. Without an items array, the whole result object
                        // goes to the delegate.
                        val itemsArrayElement = data.get(ITEMS_ARRAY_RESULT_KEY)
                        if (itemsArrayElement is JsonArray) {
                            return delegate.fromJsonTree(itemsArrayElement)
                        }
                    }
                    return delegate.fromJsonTree(data)
                }
                return delegate.fromJsonTree(data)
            }
            return result
        }

        // Values are written in the delegate's plain form, with no success envelope.
        override fun write(writer: JsonWriter, value: T) = delegate.write(writer, value)
    }
}
