/*
 * Base for API error bodies, each exposing a code, a message and whether the failure is an auth
 * error. fromJson scores a JSON object against the field shapes of three error types. It then
 * parses the object with the SDK's shared Gson as the best-scoring type, and otherwise wraps the
 * raw text in ApiUnexpectedError.
 */
package com.zentarix.sdk.network.data.common

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zentarix.sdk.network.data.v5.Api5Error
import com.zentarix.sdk.network.data.v5.auth.Api5AuthError
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import com.zentarix.sdk.network.service.v4.Api4Error
import kotlin.reflect.KClass

abstract class ApiBaseError {

    abstract val code: String

    abstract val message: String?

    abstract val isAuthError: Boolean

    companion object {

        // Share of the present keys whose value has the expected JSON type, divided by the number of distinct keys
        private fun probe(json: JsonObject, factors: List<Pair<String, KClass<*>>>): Float {
            // Missing keys map to null and are dropped, while wrong-typed keys count 0. For
            // example, {message:"x", code:"E1"} scores 1/3 against Api4Error's keys and 2/2
            // against Api5Error's keys.
            return factors
                .map { (key, type) ->
                    json[key]?.let { element ->
                        if (type == String::class)
                            (element is JsonPrimitive && element.asJsonPrimitive.isString)
                        else if (type == Number::class)
                            (element is JsonPrimitive && element.asJsonPrimitive.isNumber)
                        else if (type == List::class)
                            element is JsonArray
                        else if (type == Any::class)
                            // Any::class here means a nested JSON object.
                            element is JsonObject
                        else false
                    }
                }
                .filterNotNull()
                .map { if (it) 1 else 0 }
                .sum()
                .toFloat()
                .div(factors.map { it.first }.toSet().size)
        }

        @JvmStatic
        fun fromJson(json: JsonElement): ApiBaseError {
            if (json is JsonObject) {
                // Insertion order matters because maxByOrNull keeps the first highest score. Ties,
                // including all-zero scores, resolve to Api4Error, which is still parsed.
                mapOf(
                    Api4Error::class to probe(
                        json, listOf(
                            "message" to String::class,
                            "code_alias" to String::class,
                            "code" to Number::class
                        )
                    ),
                    Api5Error::class to probe(
                        json, listOf(
                            "message" to String::class,
                            "code" to String::class
                        )
                    ),
                    Api5AuthError::class to probe(
                        json, listOf(
                            "error" to String::class,
                            "error_description" to String::class,
                            "reason" to String::class
                        )
                    )
                )
                    .maxByOrNull { it.value }
                    ?.key
                    ?.java
                    ?.let {
                        ZentarixNetworkSdk.defaultGson.fromJson(json, it)
                    }
                    ?.let { return it }
            }
            // Reached for arrays, primitives and JSON null, which have no fields to probe.
            return ApiUnexpectedError(json.toString())
        }
    }

}
