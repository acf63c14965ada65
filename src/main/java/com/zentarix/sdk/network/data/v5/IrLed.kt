/*
 * Camera infrared LED modes, written to JSON as their lowercase names.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Camera's IR LED status.
 */
enum class IrLed(val value: String) {
    /**
     * The alternate names let Gson also read values that end in a newline, while it always writes
     * them without one.
     */
    @SerializedName(value = "off", alternate = ["off\n"]) OFF("off"),
    @SerializedName(value = "on", alternate = ["on\n"]) ON("on"),
    @SerializedName(value = "auto", alternate = ["auto\n"]) AUTO("auto"),
    ;

    override fun toString() = value
}
