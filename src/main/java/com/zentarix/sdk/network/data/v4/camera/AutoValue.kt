/*
 * Three-state camera setting, serialized by Gson as lowercase strings, with a boolean view.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName as JsonName

enum class AutoValue constructor(val value: String) {
    @JsonName("off")
    OFF("off"),

    @JsonName("on")
    ON("on"),

    @JsonName("auto")
    AUTO("auto");

    override fun toString(): String {
        return value
    }

    /**
     * AUTO maps to null, so it counts as off.
     */
    val isOn: Boolean
        get() = toBoolean()?: false

    fun toBoolean(): Boolean? {
        return if (this == ON) true else if (this == OFF) false else null
    }
}
