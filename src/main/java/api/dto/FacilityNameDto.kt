package api.dto

import n8.b_2

/**
 * Holds a single nullable name; data class equality compares only that field.
 */
data class FacilityNameDto(
    @b_2("name")
    val name: String?,
)
