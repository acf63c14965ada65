/*
 * Adds one short_description string to the fields of NotificationDto.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class ShortDescriptionDto : NotificationDto() {
    /**
     * Gson sets this val by reflection, replacing the null initializer.
     */
    @field:SerializedName("short_description")
    val shortDescription: String? = null
}
