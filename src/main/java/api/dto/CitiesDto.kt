package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * id is held as a String rather than a number, and every field may be null.
 */
data class CitiesDto (
        @field:b_2("domain")
        val domain: String?,

        @field:b_2("resource_uri")
        val resourceUri: String?,

        @field:b_2("id")
        val id: String?,

        @field:b_2("name")
        val name: String?
)
