/*
 * Holds the mm_arg string list and the detailed string-to-string map, both null when absent.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class DetailsDto {
    @SerializedName("mm_arg")
    var mmArg: List<String>? = null

    @SerializedName("detailed")
    var detailed: Map<String, String>? = null
}
