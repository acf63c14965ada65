package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName as b_2

enum class CameraFormFactor(val value: String) {
    @b_2("home")
    HOME("home"),
    @b_2("bullet")
    BULLET("bullet"),
    @b_2("cupola")
    CUPOLA("cupola");

    companion object {
        private val map = values().associateBy(CameraFormFactor::value)
        /**
         * Lookup by wire code; an unknown code yields null rather than an exception.
         */
        fun valueOf(value: String) = map[value]
    }

    override fun toString(): String = value
}
