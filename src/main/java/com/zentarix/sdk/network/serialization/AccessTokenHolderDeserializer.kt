/*
 * Builds an AccessTokenHolder from the "result" object of a response. Each field is read by name
 * into a RawAccessToken, which is wrapped in an AccessToken and then in the holder. The server's
 * absolute expiry is turned into a remaining lifetime measured from the moment of parsing.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.AccessTokenHolder
import com.zentarix.sdk.network.data.v5.auth.RawAccessToken
import java.lang.reflect.Type
import java.util.Date
import kotlin.math.roundToInt

/**
 * Deserializes an [AccessTokenHolder] from a JSON object whose "result" field holds the token data.
 */
internal class AccessTokenHolderDeserializer : JsonDeserializer<AccessTokenHolder> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AccessTokenHolder {
        val jsonObject = json.asJsonObject
        val result = jsonObject.getAsJsonObject("result")
        // The stored receiving time and the remaining lifetime are both measured from this one
        // instant. For example, an "expires" value 7200.4 s after it gives 7200400 ms, then 7200.4
        // s, which rounds to 7200. A value at or before this instant gives 0 or less, so the
        // fallback applies.
        val tokenReceivingTime = Date()
        // Seconds left until expiry; falls back to one hour when already expired.
        val expiresTime = result.getAsJsonPrimitive("expires").asDouble.times(1000).minus(tokenReceivingTime.time)
            .div(1000).roundToInt().takeIf { it > 0 } ?: 3600

        // The "scope" array is flattened into one string with a space between elements.
        val credentialScopes = result.getAsJsonArray("scope").joinToString(" ")
        // Every field read here must be present: for a missing key getAsJsonPrimitive returns null
        // and the next call fails. "owner_id" must also be a numeric string, or toLong throws.
        val rawAccessToken = RawAccessToken(
            tokenReceivingTime = tokenReceivingTime,
            tokenType = "cloned-token-type",
            accessToken = result.getAsJsonPrimitive("id").asString,
            expiresInSec = expiresTime,
            refreshToken = result.getAsJsonPrimitive("refresh_token").asString,
            inputApiHost = result.getAsJsonPrimitive("api_host").asString,
            credentialScope = credentialScopes,
            ownerType = result.getAsJsonPrimitive("owner_type").asString,
            ownerId = result.getAsJsonPrimitive("owner_id").asString.toLong(),
            plaformName = "android",
            clientVersion = "cloned-version",
            hmacSecret = result.getAsJsonPrimitive("hmac_secret").asString
        )

        return AccessTokenHolder(AccessToken(rawAccessToken))
    }

}
