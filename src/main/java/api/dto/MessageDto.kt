package api.dto

import n8.b_2

/**
 * Сообщение.
 */
class MessageDto(
        @b_2("body") var body: String? = null
) : NotificationDto()
