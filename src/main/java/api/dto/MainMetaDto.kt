/*
 * Wraps a list of objects of type T with paging data in a MetaDto and a cat-link string.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class MainMetaDto<T>(
        @field:SerializedName("meta")
        val meta: MetaDto?,

        @field:SerializedName("cat-link")
        val catLink: String?,

        @field:SerializedName("objects")
        val objects: List<T>?)
