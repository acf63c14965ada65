package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable but have no defaults, so each must be passed explicitly.
 */
data class ConnectObjectDto (
        @field:b_2("filter")
        val filter: String?,

        @field:b_2("name")
        val name: String?
)
