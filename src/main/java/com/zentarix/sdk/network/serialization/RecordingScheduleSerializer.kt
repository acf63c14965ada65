/*
 * Reads and writes a recording schedule as a JSON object with timezone, data type, default mode
 * and one array per weekday under two-letter keys. deserialize picks one of two concrete
 * schedules: RecordingScheduleInterval or RecordingScheduleTimestamp. It uses the explicit data
 * type, or infers INTERVAL when any day entry carries a value field. Each day's entries are handed
 * to the Gson context for their own type. serialize goes the other way, writing only non-null
 * fields and serializing every day entry through the context.
 */
package com.zentarix.sdk.network.serialization

import com.zentarix.sdk.network.data.v5.DaySchedule
import com.zentarix.sdk.network.data.v5.DayScheduleTimestamp
import com.zentarix.sdk.network.data.v5.RecordingDayScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingSchedule
import com.zentarix.sdk.network.data.v5.RecordingScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingScheduleMode
import com.zentarix.sdk.network.data.v5.RecordingScheduleTimestamp
import com.zentarix.sdk.network.data.v5.ScheduleDataType
import com.zentarix.sdk.network.utils.optArray
import com.zentarix.sdk.network.utils.optElement
import com.zentarix.sdk.network.utils.optString

import java.lang.reflect.Type

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

/**
 * Serializer of V5 RecordingSchedule.
 * Fields that are null are skipped during serialization.
 */
internal class RecordingScheduleSerializer : JsonDeserializer<RecordingSchedule>, JsonSerializer<RecordingSchedule> {

    /**
     * JSON keys shared by deserialize and serialize, so both directions read and write the same
     * names.
     */
    companion object {
        private const val timeZoneField = "timezone"
        private const val dataTypeField = "data_type"
        private const val defaultModeField = "default_mode"
        private const val mondayField = "mo"
        private const val tuesdayField = "tu"
        private const val wednesdayField = "we"
        private const val thursdayField = "th"
        private const val fridayField = "fr"
        private const val saturdayField = "sa"
        private const val sundayField = "su"
    }

    /**
     * Turns one day's JSON array into interval entries via the Gson context. An absent day stays
     * null here, unlike createDayScheduleTimestamp, which yields an empty list.
     */
    private fun createDayScheduleInterval(
        jsonArray: JsonArray?,
        context: JsonDeserializationContext
    ): List<RecordingDayScheduleInterval>? =
        jsonArray?.let { array ->
            ArrayList<RecordingDayScheduleInterval>(10).apply {
                array.forEach { add(context.deserialize(it, RecordingDayScheduleInterval::class.java)) }
            }
        }

    /**
     * Works like createDayScheduleInterval but for timestamp entries, and a missing day gives an
     * empty list, never null.
     */
    private fun createDayScheduleTimestamp(
        jsonArray: JsonArray?,
        context: JsonDeserializationContext
    ): List<DayScheduleTimestamp> =
        jsonArray?.let { array ->
            ArrayList<DayScheduleTimestamp>(10).apply {
                array.forEach { add(context.deserialize(it, DayScheduleTimestamp::class.java)) }
            }
        } ?: emptyList()

    /**
     * An empty list yields an empty JSON array, so serialize still writes that day's key, as [].
     */
    private fun serializeInterval(daySchedule: List<DaySchedule?>, context: JsonSerializationContext): JsonArray =
        JsonArray().apply {
            if (daySchedule.isEmpty()) return@apply
            // Null entries are passed to context.serialize as they are.
            daySchedule.forEach {
                add(context.serialize(it))
            }
        }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): RecordingSchedule {
        // The root must be a JSON object; Gson's asJsonObject throws for any other element.
        val entityObject = json.asJsonObject

        val timeZone = entityObject.optString(timeZoneField)
        // Declared var because it may be inferred below when the payload has no data_type.
        var dataType = entityObject.optString(dataTypeField)?.let { ScheduleDataType.fromString(it) }
        val defaultMode = entityObject.optString(defaultModeField)?.let { RecordingScheduleMode.fromString(it) }

        val mondaySchedule = entityObject.optElement(mondayField)?.optArray()
        val tuesdaySchedule = entityObject.optElement(tuesdayField)?.optArray()
        val wednesdaySchedule = entityObject.optElement(wednesdayField)?.optArray()
        val thursdaySchedule = entityObject.optElement(thursdayField)?.optArray()
        val fridaySchedule = entityObject.optElement(fridayField)?.optArray()
        val saturdaySchedule = entityObject.optElement(saturdayField)?.optArray()
        val sundaySchedule = entityObject.optElement(sundayField)?.optArray()

        // listOfNotNull drops absent days, so the inference below scans only the days that exist.
        val allSchedules = listOfNotNull(
            mondaySchedule,
            tuesdaySchedule,
            wednesdaySchedule,
            thursdaySchedule,
            fridaySchedule,
            saturdaySchedule,
            sundaySchedule
        )

        // Without an explicit data type, intervals are recognized by the "value" field
        if (dataType == null && allSchedules.any { array -> array.any { it.asJsonObject.has("value") } }) {
            // Example: with no data_type and mo = [{"value": ...}], INTERVAL is chosen; if no
            // element of any day has value, the schedule is read as timestamps. Each scanned
            // element must be a JSON object.
            dataType = ScheduleDataType.INTERVAL
        }

        // Any data type other than INTERVAL, including null left after inference, falls through to
        // the timestamp form.
        return if (dataType == ScheduleDataType.INTERVAL) RecordingScheduleInterval(
            timeZone,
            defaultMode,
            createDayScheduleInterval(mondaySchedule, context),
            createDayScheduleInterval(tuesdaySchedule, context),
            createDayScheduleInterval(wednesdaySchedule, context),
            createDayScheduleInterval(thursdaySchedule, context),
            createDayScheduleInterval(fridaySchedule, context),
            createDayScheduleInterval(saturdaySchedule, context),
            createDayScheduleInterval(sundaySchedule, context)
        ) else RecordingScheduleTimestamp(
            timeZone,
            defaultMode,
            createDayScheduleTimestamp(mondaySchedule, context),
            createDayScheduleTimestamp(tuesdaySchedule, context),
            createDayScheduleTimestamp(wednesdaySchedule, context),
            createDayScheduleTimestamp(thursdaySchedule, context),
            createDayScheduleTimestamp(fridaySchedule, context),
            createDayScheduleTimestamp(saturdaySchedule, context),
            createDayScheduleTimestamp(sundaySchedule, context)
        )
    }

    override fun serialize(
        src: RecordingSchedule?,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        val rootElement = JsonObject()
        // A null source produces an empty object rather than JSON null.
        if (src == null) return rootElement

        src.timezone?.let {
            rootElement.addProperty(timeZoneField, it)
        }
        // Enums are written as their mode strings.
        src.dataType?.let {
            rootElement.addProperty(dataTypeField, it.mode)
        }
        src.defaultMode?.let {
            rootElement.addProperty(defaultModeField, it.mode)
        }
        // A day is written only when its list is non-null. Interval and timestamp schedules are
        // treated alike, because context.serialize uses each entry's runtime class.
        src.mondaySchedule?.let {
            rootElement.add(mondayField, serializeInterval(it, context))
        }
        src.tuesdaySchedule?.let {
            rootElement.add(tuesdayField, serializeInterval(it, context))
        }
        src.wednesdaySchedule?.let {
            rootElement.add(wednesdayField, serializeInterval(it, context))
        }
        src.thursdaySchedule?.let {
            rootElement.add(thursdayField, serializeInterval(it, context))
        }
        src.fridaySchedule?.let {
            rootElement.add(fridayField, serializeInterval(it, context))
        }
        src.saturdaySchedule?.let {
            rootElement.add(saturdayField, serializeInterval(it, context))
        }
        src.sundaySchedule?.let {
            rootElement.add(sundayField, serializeInterval(it, context))
        }
        return rootElement
    }
}
