/*
 * Gives paging figures for a MainMetaDto list: limit, offset and totalCount as numbers, and next
 * and previous as strings.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves any missing key null, so callers check before doing arithmetic with offset or limit.
 */
data class MetaDto (
        @field:SerializedName("limit")
        val limit: Int?,

        @field:SerializedName("next")
        val next: String?,

        @field:SerializedName("offset")
        val offset: Int?,

        @field:SerializedName("previous")
        val previous: String?,

        @field:SerializedName("total_count")
        val totalCount: Int?
)
