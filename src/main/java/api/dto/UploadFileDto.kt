/*
 * Reports one file upload's outcome: a path, a success flag read into isSuccess, and a qquuid.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class UploadFileDto(
        @field:SerializedName("path")
        val path: String?,

        @field:SerializedName("success")
        val isSuccess: Boolean?,

        @field:SerializedName("qquuid")
        val qquuid: String?
)
