package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The property is named code, but its key is eu_code.
 */
data class FacilityPeldaRoDto(
    @b_2("eu_code")
    val code: String?,
)
