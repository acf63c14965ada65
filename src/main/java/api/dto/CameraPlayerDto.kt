/*
 * Gson-mapped camera player response with six nullable fields, all null until filled from JSON;
 * equality and hashing use every field.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class CameraPlayerDto {
    @SerializedName("camera_id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("access_token")
    val accessToken: String? = null

    @SerializedName("image_width")
    val imageWidth: Int? = null

    @SerializedName("image_height")
    val imageHeight: Int? = null

    @SerializedName("auth")
    val auth: AccessTokenDto? = null

    override fun toString(): String =
        "CameraPlayerDto(id=$id, name=$name, accessToken=$accessToken, imageWidth=$imageWidth, " +
            "imageHeight=$imageHeight, auth=$auth)"

    /**
     * Two instances are equal when every field, including the nested auth object, compares equal
     * with ==, so a null field matches only a null field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraPlayerDto) return false
        return id == other.id &&
            name == other.name &&
            accessToken == other.accessToken &&
            imageWidth == other.imageWidth &&
            imageHeight == other.imageHeight &&
            auth == other.auth
    }

    override fun hashCode(): Int {
        // Seeds the hash with id, or 0 if null, then folds in each later field as result*31 plus
        // its hash. For example, with only imageWidth=2 set, the result is 2*31*31 = 1922.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (accessToken?.hashCode() ?: 0)
        result = result * 31 + (imageWidth?.hashCode() ?: 0)
        result = result * 31 + (imageHeight?.hashCode() ?: 0)
        result = result * 31 + (auth?.hashCode() ?: 0)
        return result
    }
}
