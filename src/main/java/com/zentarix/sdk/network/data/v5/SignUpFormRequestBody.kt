/*
 * Sign-up form request body; ip alone is nullable and, lacking an annotation, uses the key "ip".
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

data class SignUpFormRequestBody(
    @JsonName("partner_id") val partnerId: String,
    @JsonName("client_language") val clientLanguage: String,
    @JsonName("client_type") val clientType: String,
    val ip: String?
)
