/*
 * Masks secret values in request and response strings, such as the password, access and refresh
 * tokens and HMAC secret, by registering named mappers in one SequentialStringMapper and passing
 * every string through it. The constructor first adds entries keyed with a "-plain" suffix that
 * match the current token's literal values. It then adds entries that find values by query
 * parameter or JSON field name. onNewAccessToken later re-registers the literal entries for a new
 * token, map masks free text, and mapDictValues masks the values of a map.
 */
package com.zentarix.sdk.network.service.secretkeeper

import com.zentarix.sdk.core.stringmasking.PartialStringMasking
import com.zentarix.sdk.core.stringmasking.SecretStringMasking
import com.zentarix.sdk.core.stringmasking.StringMapper
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.utils.valuemapper.HttpQueryValueMapper
import com.zentarix.sdk.network.utils.valuemapper.JsonStringValueMapper
import com.zentarix.sdk.network.utils.valuemapper.NamedStringMapper
import com.zentarix.sdk.network.utils.valuemapper.PlainStringMapper
import com.zentarix.sdk.network.utils.valuemapper.SequentialStringMapper

/**
 * Класс маскирует значения интересующих параметров в запросе и ответе.
 */
internal class NetworkSecretStringMapper(
    accessToken: AccessToken?,
    maskChar: Char = '*',
    private val mapper: SequentialStringMapper = SequentialStringMapper()
) : StringMapper {
    /**
     * Declared before init because onNewAccessToken, called from init, reads it. All token entries
     * share this mask, which hides the last 6 characters.
     */
    private val hashMask = PartialStringMasking(maskLastN = 6, maskChar = maskChar)

    init {
        // Four-character secret mask, used only for the password query parameter.
        val secretMask = SecretStringMasking(maskChar, length = 4)
        if (accessToken != null) {
            onNewAccessToken(accessToken)
        }
        mapper.withEntries {
            this[PASSWORD_KEY] = HttpQueryValueMapper("password", secretMask)
            this[ACCESS_TOKEN_KEY] = JsonStringValueMapper(API5_ACCESS_TOKEN_KEY, hashMask)
            this[REFRESH_TOKEN_KEY] = JsonStringValueMapper(REFRESH_TOKEN_KEY, hashMask)
            this["hmac_secret"] = JsonStringValueMapper(
                "hmac_secret",
                hashMask
            )
        }
    }

    override fun map(src: String): String = mapper.map(src)

    /**
     * Builds pairs only for registered entries that are NamedStringMapper and whose key holds a
     * non-null value in dict, running that value's toString() through the entry's valueMapper;
     * dict + pairs then replaces those values and leaves every other key unchanged.
     */
    fun mapDictValues(dict: Map<String, *>): Map<String, *> = mapper.withEntries {
        dict + mapNotNull { (key, value) ->
            val valueMapper = (value as? NamedStringMapper)?.valueMapper
            val content = dict[key]?.toString()

            if (valueMapper != null && content != null) key to valueMapper.map(content) else null
        }
    }

    /**
     * Registers the token id under access_token-plain, sessionId-plain and session-plain, and the
     * refresh token and secret only when they are non-null; a missing one leaves any earlier entry
     * for that key in place.
     */
    fun onNewAccessToken(accessToken: AccessToken) {
        mapper.withEntries {
            ALL_ACCESS_TOKEN_KEYS.forEach {
                this[it + "-plain"] = PlainStringMapper(accessToken.id, hashMask)
            }

            accessToken.refreshToken?.let {
                this[REFRESH_TOKEN_KEY + "-plain"] = PlainStringMapper(it, hashMask)
            }

            accessToken.secret?.let {
                this["hmac_secret-plain"] = PlainStringMapper(it, hashMask)
            }
        }
    }

    companion object {
        const val PASSWORD_KEY = "password"
        const val REFRESH_TOKEN_KEY = "refresh_token"
        const val ACCESS_TOKEN_KEY = "access_token"
        const val API5_ACCESS_TOKEN_KEY = "access_token"

        val ALL_ACCESS_TOKEN_KEYS: List<String> = listOf(
            ACCESS_TOKEN_KEY,
            "sessionId",    // API4
            "session"       // API4
        )
    }
}
