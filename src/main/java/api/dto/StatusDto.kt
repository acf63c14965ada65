package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are read-only and default to null; statusCode arrives as a String, not a number.
 */
class StatusDto {
    @b_2("status")
    val status: String? = null

    @b_2("status_code")
    val statusCode: String? = null
}
