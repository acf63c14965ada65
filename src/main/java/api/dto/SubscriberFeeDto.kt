/*
 * Gson DTO wrapping a string-to-string map under "detailed"; equality and hash delegate to the
 * map, and a null map counts as equal only to null with hash 0.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class SubscriberFeeDto {
    @SerializedName("detailed")
    val detailed: Map<String, String>? = null

    override fun toString(): String =
        "SubscriberFeeDto(detailed=$detailed)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriberFeeDto) return false
        return detailed == other.detailed
    }

    override fun hashCode(): Int {
        return detailed?.hashCode() ?: 0
    }
}
