/*
 * Reads a JSON object keyed "1" and "2" into two ZoneDto lists.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class ZonesDto(
    @SerializedName("1")
    var one: List<ZoneDto>?,
    @SerializedName("2")
    var two: List<ZoneDto>?
)
