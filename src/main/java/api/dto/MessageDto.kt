package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Сообщение.
 */
class MessageDto(
        @b_2("body") var body: String? = null
) : NotificationDto()
