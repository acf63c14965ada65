/*
 * Gson DTO for a camera tariff, read by toCameraTariff, which turns navId into a tariff type;
 * equality and hashing use all four fields.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class CameraTariffDto {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("desc")
    val description: String? = null

    @SerializedName("nav_id")
    val navId: String? = null

    override fun toString(): String =
        "CameraTariffDto(id=$id, name=$name, description=$description, navId=$navId)"

    /**
     * A null field equals only a null field in the other instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraTariffDto) return false
        return id == other.id &&
            name == other.name &&
            description == other.description &&
            navId == other.navId
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier fold; with only id=1 set, the result is 1*31*31*31 = 29791.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (navId?.hashCode() ?: 0)
        return result
    }
}
