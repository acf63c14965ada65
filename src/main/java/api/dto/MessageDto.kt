package api.dto

import com.google.gson.annotations.SerializedName

/**
 * Сообщение.
 */
class MessageDto(
        @SerializedName("body") var body: String? = null
) : NotificationDto()
