/*
 * Gson maps a discount's JSON object onto this class, with nested site entries read as CitesDto
 * objects; dates and image fields stay raw, unparsed strings.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * The sites key fills the property named cites, and every field is nullable, so absent keys leave
 * null.
 */
data class DiscountDto(
    @SerializedName("about_lk")
    var aboutLk: Boolean?,
    @SerializedName("big_image")
    var bigImage: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("end_date")
    var endDate: String?,
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("resource_uri")
    var resourceUri: String?,
    @SerializedName("sites")
    var cites: List<CitesDto>?,
    @SerializedName("start_date")
    var startDate: String?,
    @SerializedName("text")
    var text: String?,
    @SerializedName("unlimited")
    var unlimited: Boolean?
)
