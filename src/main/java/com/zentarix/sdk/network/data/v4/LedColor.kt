/*
 * LED colors use the same lowercase names for Gson (through SerializedName) and for value, so JSON
 * and string lookups agree.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

enum class LedColor(val value: String) {
    @SerializedName("red")
    RED("red"),

    @SerializedName("orange")
    ORANGE("orange"),

    @SerializedName("yellow")
    YELLOW("yellow"),

    @SerializedName("green")
    GREEN("green"),

    @SerializedName("blue")
    BLUE("blue"),

    @SerializedName("indigo")
    INDIGO("indigo"),

    @SerializedName("violet")
    VIOLET("violet"),

    @SerializedName("white")
    WHITE("white"),

    @SerializedName("gray")
    GRAY("gray");

    companion object {
        private val map = values().associateBy(LedColor::value)
        /**
         * This looks up by lowercase value, not by constant name, and returns null on no match:
         * "red" gives RED, while "RED" gives null.
         */
        fun valueOf(value: String) = map[value]
    }
}
