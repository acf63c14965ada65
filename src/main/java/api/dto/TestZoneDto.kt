/*
 * Describes one test of a zone and area, with an oosid, from and to strings, a numeric test type
 * and a cause.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * transmitter, system and code are Any?, so Gson fills each with a String, Double, Boolean, list
 * or map to match the JSON, and callers check the type.
 */
data class TestZoneDto (

        @field:SerializedName("transmitter")
        val transmitter: Any?,

        @field:SerializedName("oosid")
        val oosid: Long?,

        @field:SerializedName("from")
        val from: String?,

        @field:SerializedName("to")
        val to: String?,

        @field:SerializedName("zone")
        val zone: String?,

        @field:SerializedName("area")
        val area: String?,

        @field:SerializedName("test_type")
        val testType: Int?,

        @field:SerializedName("system")
        val system: Any?,

        @field:SerializedName("code")
        val code: Any?,

        @field:SerializedName("cause")
        val cause: String?
)
