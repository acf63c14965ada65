package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

enum class RecordingScheduleMode(val mode: String) {
    @b_2("off") OFF("off"),
    @b_2("detection") DETECTION("detection"),
    @b_2("continuous") CONTINUOUS("continuous"),
    @b_2("manual_only") MANUAL_ONLY("manual_only");

    companion object {
        /**
         * Matching is exact and case-sensitive; any other string, including an empty one, throws
         * RuntimeException.
         */
        fun fromString(value: String): RecordingScheduleMode {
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
