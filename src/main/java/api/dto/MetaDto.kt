package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * limit, offset and totalCount may each be null, so check them before any paging arithmetic.
 */
data class MetaDto (
        @field:b_2("limit")
        val limit: Int?,

        @field:b_2("next")
        val next: String?,

        @field:b_2("offset")
        val offset: Int?,

        @field:b_2("previous")
        val previous: String?,

        @field:b_2("total_count")
        val totalCount: Int?
)
