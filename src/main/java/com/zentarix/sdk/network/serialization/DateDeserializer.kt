/*
 * Reads a numeric timestamp as a Date and guesses its unit from its size. Values above
 * Int.MAX_VALUE are taken as milliseconds; smaller ones are taken as seconds and multiplied by
 * 1000, so 1,000,000 becomes 1,000,000,000 ms.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

internal class DateDeserializer : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
        val isMilliseconds = json.asNumber.toDouble() > Int.MAX_VALUE
        val multiplier = if (isMilliseconds) 1 else 1000
        return Date((json.asDouble * multiplier).toLong())
    }

}
