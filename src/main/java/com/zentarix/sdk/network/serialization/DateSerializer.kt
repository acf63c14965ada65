/*
 * Writes a Date as whole seconds since the epoch by dividing its milliseconds by 1000 with integer
 * division. Sub-second parts are dropped, so 1999 ms becomes 1.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.Date

internal class DateSerializer : JsonSerializer<Date> {

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(src?.time?.div(1000))
    }
}
