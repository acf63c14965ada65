/*
 * Holds one city record as Gson reads it; each JSON key fills a nullable string, so a missing key
 * leaves null.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class CitiesDto (
        @field:SerializedName("domain")
        val domain: String?,

        @field:SerializedName("resource_uri")
        val resourceUri: String?,

        @field:SerializedName("id")
        val id: String?,

        @field:SerializedName("name")
        val name: String?
)
