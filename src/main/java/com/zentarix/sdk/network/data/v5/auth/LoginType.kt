/*
 * Login kinds, serialized as "email" or "phone_number", with each kind's value holding that same
 * string.
 */
package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName

enum class LoginType(val value: String) {
    @SerializedName("email") EMAIL("email"),
    @SerializedName("phone_number") PHONE("phone_number")
}
