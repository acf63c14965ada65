/*
 * Wraps a single nullable facility name; as a data class, its equality compares that name.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class FacilityNameDto(
    @SerializedName("name")
    val name: String?,
)
