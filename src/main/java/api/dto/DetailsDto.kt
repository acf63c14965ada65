package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to null rather than empty collections, so callers must check for null.
 */
class DetailsDto {
    @b_2("mm_arg")
    var mmArg: List<String>? = null

    @b_2("detailed")
    var detailed: Map<String, String>? = null
}
