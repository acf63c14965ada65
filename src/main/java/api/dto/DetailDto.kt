/*
 * Carries one JSON "detail" string, mapped in by Gson's SerializedName annotation.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class DetailDto(
    @SerializedName("detail")
    var detail: String?
)
