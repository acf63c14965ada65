package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The meta field and the objects list may each be null; an empty list is a separate case.
 */
data class MainMetaDto<T>(
        @field:b_2("meta")
        val meta: MetaDto?,

        @field:b_2("cat-link")
        val catLink: String?,

        @field:b_2("objects")
        val objects: List<T>?)
