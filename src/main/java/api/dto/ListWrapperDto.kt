package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so callers must handle missing results, not just empty ones.
 */
data class ListWrapperDto<T>(
        @field:b_2("count") val count: Int?,
        @field:b_2("next") val next: String?,
        @field:b_2("previous") val previous: String?,
        @field:b_2("results") val results: List<T>?)
