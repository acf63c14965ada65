package api.dto

import n8.b_2

/**
 * The property is named code, but its key is eu_code.
 */
data class FacilityPeldaRoDto(
    @b_2("eu_code")
    val code: String?,
)
