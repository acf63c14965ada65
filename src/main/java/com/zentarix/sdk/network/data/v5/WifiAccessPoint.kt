package com.zentarix.sdk.network.data.v5

/**
 * Описывает точку доступа WiFi.
 */
data class WifiAccessPoint(
    val signal: Double,
    val protection: WifiProtection?,
    val ssid: String?)
