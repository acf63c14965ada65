package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not a data class, so shortDescription gets no generated equals, copy or componentN.
 */
class ShortDescriptionDto : NotificationDto() {
    @field:b_2("short_description")
    val shortDescription: String? = null
}
