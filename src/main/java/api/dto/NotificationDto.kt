package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Open so other DTOs can extend it; every field is read-only and defaults to null.
 */
open class NotificationDto {
    @b_2("id")
    val id: Int? = null

    @b_2("from_object")
    val fromObject: Int? = null

    @b_2("from_agr")
    val fromAgr: Int? = null

    /**
     * currentObject holds the object key as a String, while fromObject is an Int.
     */
    @b_2("object")
    val currentObject: String? = null

    @b_2("agreement")
    val agreement: String? = null

    @b_2("is_incoming")
    val isIncoming: Boolean? = null

    @b_2("supervisored")
    val supervisored: Boolean? = null

    @b_2("sent_at")
    val sentAt: String? = null

    @b_2("read_at")
    val readAt: String? = null

    @b_2("subject")
    val subject: String? = null

    @b_2("action_url")
    val actionUrl: String? = null
}
