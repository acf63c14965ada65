package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName as b_2

internal class AuthMethod (
    @b_2("id") val id: String,
    @b_2("type") val type: String,
    @b_2("value") val value: String,
) {
    companion object {
        /**
         * Value of type that marks an email method.
         */
        const val emailMethodType = "email"
    }
}
