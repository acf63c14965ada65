/*
 * Gson DTO pairing a mutable status string with an integer status code; two instances are equal
 * when both fields match.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class StatusDto2 {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_code")
    var statusCode: Int? = null

    override fun toString(): String =
        "StatusDto(status=$status, statusCode=$statusCode)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusDto2) return false
        return status == other.status &&
            statusCode == other.statusCode
    }

    override fun hashCode(): Int {
        // With status null and statusCode=5, the hash is 0*31+5 = 5.
        var result = status?.hashCode() ?: 0
        result = result * 31 + (statusCode?.hashCode() ?: 0)
        return result
    }
}
