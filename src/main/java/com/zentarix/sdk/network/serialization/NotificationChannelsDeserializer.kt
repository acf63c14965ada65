/*
 * Collects notification channels from a "services" object whose member values are arrays of
 * arrays. Each inner array becomes a NotificationChannels, and all of them are added to one
 * result. Service names are ignored. Safe calls at every level skip anything missing or of the
 * wrong shape, so the result can be empty.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v4.NotificationChannels
import com.zentarix.sdk.network.utils.optArray
import com.zentarix.sdk.network.utils.optElement
import com.zentarix.sdk.network.utils.optObject
import java.lang.reflect.Type

internal class NotificationChannelsDeserializer : JsonDeserializer<NotificationChannels> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): NotificationChannels {
        return NotificationChannels().also { channels ->
            json.optElement("services")
                ?.optObject()
                ?.entrySet()
                ?.forEach { service ->
                    service?.value
                        ?.optArray()
                        ?.forEach { channel ->
                            channel?.optArray()?.let { channels.addAll(NotificationChannels(it)) }
                        }
                }
        }
    }
}
