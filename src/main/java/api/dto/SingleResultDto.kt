/*
 * Holds one result string from JSON; it is null when the key is missing.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class SingleResultDto {
    @SerializedName("result")
    var result: String? = null
}
