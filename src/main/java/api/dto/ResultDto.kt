/*
 * Open Gson base DTO holding success and code, both as strings.
 */
package api.dto

import com.google.gson.annotations.SerializedName

open class ResultDto {
    @SerializedName("success")
    val success: String? = null

    @SerializedName("code")
    val code: String? = null
}
