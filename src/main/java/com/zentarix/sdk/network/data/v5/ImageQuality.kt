/*
 * Three image quality levels, each written to JSON as its number in string form.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * High-level quality enumeration.
 */
enum class ImageQuality(val value: Int) {
    @SerializedName("0") LOW(0),
    @SerializedName("1") MEDIUM(1),
    @SerializedName("2") HIGH(2),
    ;

    override fun toString() = value.toString()

    companion object {
        // Built once from every constant, so fromInt is a map lookup; a number with no level, such
        // as 3, gives null.
        private val valueMap = values().associateBy { it.value }

        @JvmStatic
        fun fromInt(value: Int): ImageQuality? = valueMap[value]
    }
}
