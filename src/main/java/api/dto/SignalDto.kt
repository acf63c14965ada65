/*
 * Gson DTO for a signal event with area, system, zone and an unparsed datetime string, compared
 * and hashed by all four fields.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class SignalDto {
    @SerializedName("area")
    val area: String? = null

    @SerializedName("system")
    val system: String? = null

    @SerializedName("zone")
    val zone: String? = null

    @SerializedName("datetime")
    val datetime: String? = null

    override fun toString(): String =
        "SignalDto(area=$area, system=$system, zone=$zone, datetime=$datetime)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Checks the class first, then each field; a null field equals only null.
        if (other !is SignalDto) return false
        return area == other.area &&
            system == other.system &&
            zone == other.zone &&
            datetime == other.datetime
    }

    override fun hashCode(): Int {
        // The fold starts from area; with only zone="a" set (hash 97), the result is 97*31 = 3007.
        var result = area?.hashCode() ?: 0
        result = result * 31 + (system?.hashCode() ?: 0)
        result = result * 31 + (zone?.hashCode() ?: 0)
        result = result * 31 + (datetime?.hashCode() ?: 0)
        return result
    }
}
