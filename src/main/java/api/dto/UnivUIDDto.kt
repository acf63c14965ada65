package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * result and qquuid are both plain nullable strings, and neither is format-checked here.
 */
data class UnivUIDDto (
        @field:b_2("result")
        val result: String?,

        @field:b_2("qquuid")
        val qquuid: String?
)
