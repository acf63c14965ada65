package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both Wi-Fi fields are non-null; an open network needs an explicit empty password.
 */
internal data class GetAttachmentQrCodeRequest(
    @b_2("wifi_ssid") val wifiSsid: String,
    @b_2("wifi_password") val wifiPassword: String,
)
