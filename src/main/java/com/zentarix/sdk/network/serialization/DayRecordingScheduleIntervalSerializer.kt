/*
 * Converts a recording-schedule interval to and from a JSON object with "start_time", "end_time"
 * and a nested "value" object holding "mode". Deserializing maps the mode string through
 * RecordingScheduleMode.fromString and wraps the result in an IntervalScheduleValueWrapper.
 * Serializing writes the mode's string form back under the same nested key. Both directions take
 * their field names from the companion, so they stay in step.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zentarix.sdk.network.data.v5.IntervalScheduleValueWrapper
import com.zentarix.sdk.network.data.v5.RecordingDayScheduleInterval
import com.zentarix.sdk.network.data.v5.RecordingScheduleMode
import java.lang.reflect.Type

class DayRecordingScheduleIntervalSerializer : JsonSerializer<RecordingDayScheduleInterval>,
    JsonDeserializer<RecordingDayScheduleInterval> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RecordingDayScheduleInterval {
        // Every field is required: a missing key returns null and the next call fails. A null json
        // also fails here.
        val jsonObject = json!!.asJsonObject
        val startTime: String = jsonObject[startTimeField].asString
        val endTime: String = jsonObject[endTimeField].asString
        val valueObject = jsonObject[valueField].asJsonObject
        val modeValue = valueObject[modeField].asString

        return RecordingDayScheduleInterval(
            startTime = startTime,
            endTime = endTime,
            value = IntervalScheduleValueWrapper(RecordingScheduleMode.fromString(modeValue))
        )
    }

    override fun serialize(
        src: RecordingDayScheduleInterval?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        context!!
        val nsObj = JsonObject()
        // A null interval is written as an empty object, not as JSON null.
        if (src == null) return nsObj

        nsObj.add(startTimeField, JsonPrimitive(src.startTime))
        nsObj.add(endTimeField, JsonPrimitive(src.endTime))

        val nsValueObject = JsonObject()
        // The nested object is attached before it is filled. The parent holds it by reference, so
        // the mode added afterwards still appears in the output.
        nsObj.add(valueField, nsValueObject)

        nsValueObject.add(modeField, JsonPrimitive(src.mode.mode))
        return nsObj
    }

    companion object {
        private const val startTimeField = "start_time"
        private const val endTimeField = "end_time"
        private const val valueField = "value"
        private const val modeField = "mode"
    }
}
