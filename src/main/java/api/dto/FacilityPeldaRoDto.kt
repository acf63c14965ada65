/*
 * Exposes eu_code as a nullable String named code, and equality uses that value.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class FacilityPeldaRoDto(
    @SerializedName("eu_code")
    val code: String?,
)
