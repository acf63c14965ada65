/*
 * Account type read from JSON, with a display name chosen by language.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

data class AccountType(
    val id: String,
    @SerializedName("l_name") val localizedName: Map<String, String>?, // contains name in different languages
    val open: Boolean?
) {

    /**
     * Returns null when localizedName is null and id when the map is empty; otherwise it tries the
     * requested language, then "en", then the first value, so {"de":"Konto"} asked for "fr" gives
     * "Konto".
     */
    fun fetchName(languageCode: String): String? =
        localizedName?.run {
            if (isEmpty()) {
                id
            } else {
                get(languageCode)
                    ?: get("en")
                    ?: values.firstOrNull()
            }
        }
}
