/*
 * Builds a SharedEvent from JSON and tolerates missing fields. Camera and time come from the
 * nested source object, and the descriptive strings come from the top level. Missing strings
 * become "<unknown>", while source id and type stay null.
 */
package com.zentarix.sdk.network.serialization

import com.zentarix.sdk.core.data.CameraTag
import com.zentarix.sdk.network.data.v4.SharedEvent
import com.zentarix.sdk.network.utils.optElement
import com.zentarix.sdk.network.utils.optInt
import com.zentarix.sdk.network.utils.optObject
import com.zentarix.sdk.network.utils.optString

import java.lang.reflect.Type
import java.util.Date

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

/**
 * Custom deserializer for [SharedEvent] class
 */
class SharedEventDeserializer : JsonDeserializer<SharedEvent> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SharedEvent {

        val source = json.optElement("source")?.optObject()
        val serverId = source?.optString("server")
        // With no source or no camera field the number is 0, and serverId may be null. Both are
        // passed to CameraTag.cameraIdOf as they are.
        val cameraNumber = source?.optInt("camera", 0) ?: 0

        val cameraId = CameraTag.cameraIdOf(serverId, cameraNumber)

        val eventTimestamp = source?.optElement("time")?.asLong ?: 0L // if event timestamp has not been read, set 0 (1970-01-01)
        // Date takes milliseconds, so time is read as a millisecond timestamp, not seconds.
        val eventDate = Date(eventTimestamp)

        val token = json.optString("token") ?: "<unknown>"
        val page = json.optString("page") ?: "<unknown>"
        val name = json.optString("name") ?: "<unknown>"
        val description = json.optString("description") ?: "<unknown>"
        val clip = json.optString("clip") ?: "<unknown>"
        val preview = json.optString("preview") ?: "<unknown>"
        val sourceId = source?.optString("id")
        val sourceType = source?.optString("type")
        return SharedEvent(
            token = token,
            pageUrl = page,
            name = name,
            description = description,
            cameraId = cameraId,
            clipUrl = clip,
            previewUrl = preview,
            id = sourceId,
            type = sourceType,
            timestamp = eventDate
        )
    }
}
