package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Camera's IR LED status.
 */
enum class IrLed(val value: String) {
    /**
     * Each constant also lists a newline-terminated alternate; toString gives the bare value.
     */
    @b_2(value = "off", alternate = ["off\n"]) OFF("off"),
    @b_2(value = "on", alternate = ["on\n"]) ON("on"),
    @b_2(value = "auto", alternate = ["auto\n"]) AUTO("auto"),
    ;

    override fun toString() = value
}
