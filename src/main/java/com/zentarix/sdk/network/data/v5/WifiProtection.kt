package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Описывает тип сетевой защиты.
 */
enum class WifiProtection(
    val value: String
) {

    /**
     * toString returns value, not the enum name; the two match here.
     */
    @b_2(value = "OPEN", alternate = ["Open"])
    OPEN("OPEN"),

    @b_2("WPA2")
    WPA2("WPA2"),

    @b_2("WPA")
    WPA("WPA"),

    @b_2("WEP")
    WEP("WEP");

    override fun toString(): String = value
}
