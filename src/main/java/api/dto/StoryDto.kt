/*
 * Gson DTO for a story card: title, text, image and action URLs, button label, a notification type
 * code, and date strings that stay unparsed. Equality and hashing cover all eleven fields, so any
 * differing field, including lastViewingDate, makes two stories unequal.
 */
package api.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields are val with null defaults; Gson sets them by reflection, and a key missing from the
 * JSON leaves its field null.
 */
class StoryDto {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("text")
    val text: String? = null

    @SerializedName("background_img_url")
    val backgroundImgUrl: String? = null

    @SerializedName("base_img_url")
    val baseImageUrl: String? = null

    @SerializedName("button_text")
    val buttonText: String? = null

    @SerializedName("action_url")
    val actionUrl: String? = null

    @SerializedName("start_dt")
    val startDate: String? = null

    @SerializedName("end_dt")
    val endDate: String? = null

    @SerializedName("notification_type")
    val notificationType: Int? = null

    @SerializedName("last_viewing_date")
    val lastViewingDate: String? = null

    override fun toString(): String =
        "StoryDto(id=$id, title=$title, text=$text, backgroundImgUrl=$backgroundImgUrl, " +
            "baseImageUrl=$baseImageUrl, buttonText=$buttonText, actionUrl=$actionUrl, " +
            "startDate=$startDate, endDate=$endDate, notificationType=$notificationType, " +
            "lastViewingDate=$lastViewingDate)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryDto) return false
        // Compares fields in declaration order and stops at the first mismatch, so the Int id is
        // checked before the string fields.
        return id == other.id &&
            title == other.title &&
            text == other.text &&
            backgroundImgUrl == other.backgroundImgUrl &&
            baseImageUrl == other.baseImageUrl &&
            buttonText == other.buttonText &&
            actionUrl == other.actionUrl &&
            startDate == other.startDate &&
            endDate == other.endDate &&
            notificationType == other.notificationType &&
            lastViewingDate == other.lastViewingDate
    }

    override fun hashCode(): Int {
        // An eleven-step fold, each step computing result*31 plus the field's hash or 0. With only
        // id=1 set, this yields 31^10, which overflows Int and silently wraps, as Int arithmetic
        // does.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (backgroundImgUrl?.hashCode() ?: 0)
        result = result * 31 + (baseImageUrl?.hashCode() ?: 0)
        result = result * 31 + (buttonText?.hashCode() ?: 0)
        result = result * 31 + (actionUrl?.hashCode() ?: 0)
        result = result * 31 + (startDate?.hashCode() ?: 0)
        result = result * 31 + (endDate?.hashCode() ?: 0)
        result = result * 31 + (notificationType?.hashCode() ?: 0)
        result = result * 31 + (lastViewingDate?.hashCode() ?: 0)
        return result
    }
}
