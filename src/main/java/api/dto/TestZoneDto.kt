package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * transmitter, system and code are typed Any?, so callers must check runtime types before casting.
 * from and to stay plain nullable strings.
 */
data class TestZoneDto (

        @field:b_2("transmitter")
        val transmitter: Any?,

        @field:b_2("oosid")
        val oosid: Long?,

        @field:b_2("from")
        val from: String?,

        @field:b_2("to")
        val to: String?,

        @field:b_2("zone")
        val zone: String?,

        @field:b_2("area")
        val area: String?,

        @field:b_2("test_type")
        val testType: Int?,

        @field:b_2("system")
        val system: Any?,

        @field:b_2("code")
        val code: Any?,

        @field:b_2("cause")
        val cause: String?
)
