package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * isSuccess is a Boolean?, so an if test needs an explicit == true comparison.
 */
data class UploadFileDto(
        @field:b_2("path")
        val path: String?,

        @field:b_2("success")
        val isSuccess: Boolean?,

        @field:b_2("qquuid")
        val qquuid: String?
)
