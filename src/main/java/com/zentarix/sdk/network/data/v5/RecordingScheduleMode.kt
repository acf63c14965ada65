/*
 * Lists the recording modes a schedule can use; Gson maps them through the SerializedName strings,
 * and fromString maps the same strings by hand.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

enum class RecordingScheduleMode(val mode: String) {
    @SerializedName("off") OFF("off"),
    @SerializedName("detection") DETECTION("detection"),
    @SerializedName("continuous") CONTINUOUS("continuous"),
    @SerializedName("manual_only") MANUAL_ONLY("manual_only");

    companion object {
        fun fromString(value: String): RecordingScheduleMode {
            // Matching is exact and case-sensitive, so "Off", an empty string or any other value
            // throws.
            return when (value) {
                "off" -> OFF
                "detection" -> DETECTION
                "continuous" -> CONTINUOUS
                "manual_only" -> MANUAL_ONLY
                else -> throw RuntimeException("unknown type $value")
            }
        }
    }
}
