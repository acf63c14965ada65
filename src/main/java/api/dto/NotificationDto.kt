/*
 * Holds one notification as read from JSON: the ids of the source object and agreement, their
 * text, the direction, the send and read times as strings, the subject and the action URL. The
 * properties are val initialised to null, so Kotlin code cannot assign them and Gson sets them by
 * reflection. Because the class is open, subclasses can add fields.
 */
package api.dto

import com.google.gson.annotations.SerializedName

open class NotificationDto {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("from_object")
    val fromObject: Int? = null

    @SerializedName("from_agr")
    val fromAgr: Int? = null

    @SerializedName("object")
    val currentObject: String? = null

    @SerializedName("agreement")
    val agreement: String? = null

    @SerializedName("is_incoming")
    val isIncoming: Boolean? = null

    @SerializedName("supervisored")
    val supervisored: Boolean? = null

    @SerializedName("sent_at")
    val sentAt: String? = null

    @SerializedName("read_at")
    val readAt: String? = null

    @SerializedName("subject")
    val subject: String? = null

    @SerializedName("action_url")
    val actionUrl: String? = null
}
