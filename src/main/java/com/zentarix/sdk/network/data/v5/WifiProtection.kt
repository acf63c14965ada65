/*
 * Maps each protection type to and from its JSON name, and OPEN also reads "Open". toString
 * returns the same wire string.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Описывает тип сетевой защиты.
 */
enum class WifiProtection(
    val value: String
) {

    @SerializedName(value = "OPEN", alternate = ["Open"])
    OPEN("OPEN"),

    @SerializedName("WPA2")
    WPA2("WPA2"),

    @SerializedName("WPA")
    WPA("WPA"),

    @SerializedName("WEP")
    WEP("WEP");

    override fun toString(): String = value
}
