/*
 * Parses one archive date-range entry: "date" as a calendar day in the yyyy-MM-dd pattern and
 * "coverage" as an integer.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v5.ArchiveDateRangeResponseItem
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Locale

internal class ArchiveDateRangeResponseItemDeserializer :
    JsonDeserializer<ArchiveDateRangeResponseItem> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArchiveDateRangeResponseItem {
        return with(json.asJsonObject) {
            // A new SimpleDateFormat is made on each call, so no formatter is shared. The parsed
            // Date is midnight of that day in the default time zone.
            ArchiveDateRangeResponseItem(
                date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(get("date").asString)!!,
                coverage = get("coverage").asInt
            )
        }
    }
}
