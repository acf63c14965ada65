/*
 * Pairs a result string with a qquuid string read from the response.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class UnivUIDDto (
        @field:SerializedName("result")
        val result: String?,

        @field:SerializedName("qquuid")
        val qquuid: String?
)
