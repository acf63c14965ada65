package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Camera's LED status.
 */
enum class Led(val value: String) {
    @b_2(value = "on", alternate = ["on\n"]) ON("on"),
    @b_2(value = "off", alternate = ["off\n"]) OFF("off"),
    ;

    /**
     * Only ON gives true.
     */
    fun toBoolean() = this == ON

    override fun toString() = value
}
