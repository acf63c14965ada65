/*
 * Gson DTO for a city entry with domain, id, name and resource URI, all four used for equality and
 * hashing.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class CitesDto {
    @SerializedName("domain")
    val domain: String? = null

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("resource_uri")
    val resourceUri: String? = null

    override fun toString(): String =
        "CitesDto(domain=$domain, id=$id, name=$name, resourceUri=$resourceUri)"

    /**
     * A null field matches only a null field in the other instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CitesDto) return false
        return domain == other.domain &&
            id == other.id &&
            name == other.name &&
            resourceUri == other.resourceUri
    }

    override fun hashCode(): Int {
        // The hash starts from domain; with only id=4 set, it is 4*31*31 = 3844.
        var result = domain?.hashCode() ?: 0
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (resourceUri?.hashCode() ?: 0)
        return result
    }
}
