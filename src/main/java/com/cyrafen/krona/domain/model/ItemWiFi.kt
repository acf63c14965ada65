/*
 * Pairs a current SSID and a WiFi entry with the dark-theme flag.
 */
package com.cyrafen.krona.domain.model

data class ItemWiFi(
    val currentSsid: String,
    val wiFi: WiFi,
    val isDarkTheme: Boolean,
)
