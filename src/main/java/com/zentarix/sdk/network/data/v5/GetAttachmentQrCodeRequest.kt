/*
 * Gson request body carrying the Wi-Fi network name and password for an attachment QR code.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

internal data class GetAttachmentQrCodeRequest(
    @SerializedName("wifi_ssid") val wifiSsid: String,
    @SerializedName("wifi_password") val wifiPassword: String,
)
