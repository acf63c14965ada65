/*
 * Two LED states that Gson reads from the JSON strings on and off; toString returns that same
 * string.
 */
package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName

enum class Led(val value: String) {

    @SerializedName("on")
    ON("on"),

    @SerializedName("off")
    OFF("off");

    override fun toString(): String {
        return value
    }

    fun toBoolean() = this == ON
}
