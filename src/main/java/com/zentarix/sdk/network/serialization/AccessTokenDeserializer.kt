/*
 * Turns a login response into an AccessToken, or throws TwoFactorAuthRequiredException when the
 * server asks for a second factor. Gson's context reads the same JSON in one of two shapes: as
 * TwoFactorAuthRequiredError when "proceed_with_2fa" is true, or else as RawAccessToken, which is
 * paired with a local creation time.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zentarix.sdk.network.data.error.TwoFactorAuthRequiredException
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.auth.RawAccessToken
import com.zentarix.sdk.network.data.v5.auth.TwoFactorAuthRequiredError
import java.lang.reflect.Type
import java.util.Date

internal class AccessTokenDeserializer : JsonDeserializer<AccessToken> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AccessToken {
        // Taken before any parsing, so it marks when the response reached this code, not when the
        // server issued the token.
        val creationTime = Date()

        val rootObject = json.asJsonObject
        // A missing flag counts as false, so such responses go straight to the token path.
        val isTwoFactorAuthRequired = rootObject["proceed_with_2fa"]?.asBoolean ?: false

        if (isTwoFactorAuthRequired) {
            val twoFactorAuthRequiredError =
                context.deserialize<TwoFactorAuthRequiredError>(
                    json,
                    TwoFactorAuthRequiredError::class.java
                )
            throw TwoFactorAuthRequiredException(twoFactorAuthRequiredError)
        }

        val tokenSource = context.deserialize<RawAccessToken>(json, RawAccessToken::class.java)
        return AccessToken(creationTime, tokenSource)
    }
}
