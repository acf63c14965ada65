/*
 * Names whether a schedule's day entries are intervals or timestamps, with Gson SerializedName
 * values and a fromString lookup that matches the same strings exactly and throws RuntimeException
 * otherwise.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class ScheduleDataType(val mode: String) {
    @SerializedName("interval") INTERVAL("interval"),
    @SerializedName("timestamp") TIMESTAMP("timestamp");

    companion object {
        fun fromString(value: String): ScheduleDataType {
            return when (value) {
                "interval" -> INTERVAL
                "timestamp" -> TIMESTAMP
                else -> throw RuntimeException("unknown type $value")
            }
        }
    }
}
