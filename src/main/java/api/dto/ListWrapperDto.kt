/*
 * Wraps one page of a generic list: results of type T, a count, and nullable next and previous
 * strings.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class ListWrapperDto<T>(
        @field:SerializedName("count") val count: Int?,
        @field:SerializedName("next") val next: String?,
        @field:SerializedName("previous") val previous: String?,
        @field:SerializedName("results") val results: List<T>?)
