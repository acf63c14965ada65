/*
 * Maps the V4 user JSON into User, giving a default whenever a field is missing. Rights come from
 * services.rights, clip settings from default_service_settings and special_offers, and times from
 * second-based fields. Those times are read through optSeconds and converted to milliseconds.
 */
package com.zentarix.sdk.network.serialization

import com.zentarix.sdk.network.data.v4.User
import com.zentarix.sdk.network.data.v5.auth.LoginType
import com.zentarix.sdk.network.utils.optBoolean
import com.zentarix.sdk.network.utils.optElement
import com.zentarix.sdk.network.utils.optFloat
import com.zentarix.sdk.network.utils.optInt
import com.zentarix.sdk.network.utils.optObject
import com.zentarix.sdk.network.utils.optString

import java.lang.reflect.Type
import java.util.Date

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

internal class V4UserDeserializer : JsonDeserializer<User> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): User {
        val services = json.optElement("services")
        // rights is read only when services.rights is an object; otherwise isActive is false,
        // limit is 0 and option is null.
        val rights = services?.optElement("rights")?.optObject()
        val eventClips = json.optElement("default_service_settings")
            ?.optElement("event_clips")

        // dnd_until is multiplied by 1000 before truncation, so 1.5 gives 1500 ms, while regtime
        // is truncated first, so 1.9 gives 1000 ms. Event clips mode is on unless event_clips.off
        // is true. Login type is PHONE only for an exact match with LoginType.PHONE.value, and
        // EMAIL otherwise, including when login_type is missing.
        val user = User(
            login = json.optString("login").orEmpty(),
            isActive = rights?.optBoolean("active") ?: false,
            limit = rights?.optInt("limit") ?: 0,
            option = rights?.optString("option"),
            billingVersion = json.optInt("billver"),
            dndUntilMillis = (json.optSeconds("dnd_until") * 1000).toLong(),
            showEventClipsSpecialOfferToUser = json.optElement("special_offers")
                ?.optElement("event_clips")
                ?.optObject()
                ?.optBoolean("show_to_user") ?: false,
            eventClipsMode = !(eventClips?.optBoolean("off") ?: false),
            accountType = if (json.optBoolean("business", false)) {
                "business"
            } else {
                // Reached only when business is false or absent; a missing account_type gives
                // personal.
                json.optString("account_type") ?: "personal"
            },
            isEventClipsFeatureAvailable = json.optBoolean("event_clips_available"),
            partnerId = json.optString("partner_id"),
            registrationTime = Date(json.optSeconds("regtime").toLong() * 1000),
            loginType = json.optString("login_type")
                .takeIf { loginTypeStr ->
                    loginTypeStr == LoginType.PHONE.value
                }
                ?.let { LoginType.PHONE }
                ?: LoginType.EMAIL,
            userBilling = json.optBoolean("user_billing"),
            showEmailVerificationBanner = json.optBoolean("show_email_verification_banner", false)
        )
        return user
    }

    /**
     * Reads a number or numeric string from a primitive. For a missing, non-primitive or
     * unparsable value it falls back to optFloat on the same key.
     */
    private fun JsonElement.optSeconds(name: String): Double =
        optElement(name)?.takeIf { it.isJsonPrimitive }
            ?.let { runCatching { it.asDouble }.getOrNull() }
            ?: optFloat(name).toDouble()
}
