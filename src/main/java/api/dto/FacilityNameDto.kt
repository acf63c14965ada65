package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds a single nullable name; data class equality compares only that field.
 */
data class FacilityNameDto(
    @b_2("name")
    val name: String?,
)
