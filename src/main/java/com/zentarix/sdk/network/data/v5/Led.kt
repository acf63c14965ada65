/*
 * Camera LED on or off state, written to JSON as "on" or "off".
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Camera's LED status.
 */
enum class Led(val value: String) {
    @SerializedName(value = "on", alternate = ["on\n"]) ON("on"),
    @SerializedName(value = "off", alternate = ["off\n"]) OFF("off"),
    ;

    /**
     * Only ON maps to true.
     */
    fun toBoolean() = this == ON

    override fun toString() = value
}
