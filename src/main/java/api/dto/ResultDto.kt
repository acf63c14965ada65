package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Open, so subclasses inherit success and code; both default to null.
 */
open class ResultDto {
    @b_2("success")
    val success: String? = null

    @b_2("code")
    val code: String? = null
}
