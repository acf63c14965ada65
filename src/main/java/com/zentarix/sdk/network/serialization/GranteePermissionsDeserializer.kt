/*
 * Builds GranteePermissions from an email, an optional numeric uid and the "rights" element kept
 * as its raw JSON text.
 */
package com.zentarix.sdk.network.serialization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.zentarix.sdk.network.data.v4.GranteePermissions
import com.zentarix.sdk.network.utils.optElement
import com.zentarix.sdk.network.utils.optString
import java.lang.reflect.Type

internal class GranteePermissionsDeserializer : JsonDeserializer<GranteePermissions> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): GranteePermissions {
        val rights = json.optElement("rights").toString()
        val invite = json.optString("invite")
        // When an "invite" string is present, uid stays null even if the JSON carries one.
        // Otherwise uid is read only when it is a JSON primitive; any other shape gives null.
        val uid = if (invite != null) {
            null
        } else {
            (json.optElement("uid") as? JsonPrimitive)
                ?.asLong
        }
        val email = json.optString("email")
        return GranteePermissions(email, uid, rights)
    }

}
