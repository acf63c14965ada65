package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName as b_2

enum class LoginType(val value: String) {
    @b_2("email") EMAIL("email"),
    /**
     * The wire string "phone_number" differs from the entry name PHONE.
     */
    @b_2("phone_number") PHONE("phone_number")
}
