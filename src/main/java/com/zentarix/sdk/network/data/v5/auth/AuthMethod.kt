/*
 * One auth method read from JSON as id, type and value, where "email" names the email type.
 */
package com.zentarix.sdk.network.data.v5.auth

import com.google.gson.annotations.SerializedName

internal class AuthMethod (
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String,
) {
    companion object {
        const val emailMethodType = "email"
    }
}
