package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName as b_2

enum class Led(val value: String) {

    @b_2("on")
    ON("on"),

    @b_2("off")
    OFF("off");

    /**
     * String templates print "on" or "off", not the names ON or OFF.
     */
    override fun toString(): String {
        return value
    }

    fun toBoolean() = this == ON
}
