/*
 * Pairs a nullable name with a nullable filter string, each read from its same-named JSON key.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class ConnectObjectDto (
        @field:SerializedName("filter")
        val filter: String?,

        @field:SerializedName("name")
        val name: String?
)
