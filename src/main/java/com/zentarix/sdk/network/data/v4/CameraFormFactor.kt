/*
 * Camera form factor enum; Gson maps JSON strings through SerializedName, and the companion maps
 * the same strings in code.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

enum class CameraFormFactor(val value: String) {
    @SerializedName("home")
    HOME("home"),
    @SerializedName("bullet")
    BULLET("bullet"),
    @SerializedName("cupola")
    CUPOLA("cupola");

    companion object {
        /**
         * Built once from every constant, keyed by its wire value.
         */
        private val map = values().associateBy(CameraFormFactor::value)
        /**
         * Returns null for a string that is not a known value, for example "dome".
         */
        fun valueOf(value: String) = map[value]
    }

    override fun toString(): String = value
}
