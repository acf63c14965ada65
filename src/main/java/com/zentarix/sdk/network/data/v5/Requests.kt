/*
 * Request bodies for v5 calls, written by Gson under the snake_case keys in their annotations.
 * With defaultGson, which does not serialize nulls, a nullable field set to null is left out of
 * the JSON.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * The password goes in the JSON body, not in the URL.
 */
data class CheckPasswordVulnerabilityRequest(
    @SerializedName("password") val password: String,
)

/**
 * A null protection leaves the "protection" key out of the body.
 */
data class ConnectServerToWifiRequest(
    @SerializedName("ssid") val ssid: String,
    @SerializedName("password") val password: String,
    @SerializedName("protection") val protection: WifiProtection?,
)

/**
 * Only platform is required; the other three filters are dropped from the body when null.
 */
data class EventTypesRequest(
    @SerializedName("platform") val platform: String,
    @SerializedName("partner_id") val partnerId: String?,
    @SerializedName("user_id") val userId: String?,
    @SerializedName("lang") val lang: String?,
)

/**
 * A cloud of the customer, listed by the customer clouds service.
 */
data class CloudInfo(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("api_host") val apiHost: String?,
)
