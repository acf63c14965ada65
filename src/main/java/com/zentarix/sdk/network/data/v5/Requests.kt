package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

data class CheckPasswordVulnerabilityRequest(
    @b_2("password") val password: String,
)

data class ConnectServerToWifiRequest(
    @b_2("ssid") val ssid: String,
    @b_2("password") val password: String,
    @b_2("protection") val protection: WifiProtection?,
)

data class EventTypesRequest(
    @b_2("platform") val platform: String,
    @b_2("partner_id") val partnerId: String?,
    @b_2("user_id") val userId: String?,
    @b_2("lang") val lang: String?,
)

/**
 * A cloud of the customer, listed by the customer clouds service.
 */
data class CloudInfo(
    @b_2("id") val id: String,
    @b_2("name") val name: String?,
    @b_2("api_host") val apiHost: String?,
)
