package app.mapper

import api.dto.ListWrapperDto
import api.dto.MessageDto
import api.dto.NotificationDto
import api.dto.ShortDescriptionDto
import com.cyrafen.krona.domain.model.CurrentMessage
import com.cyrafen.krona.domain.model.Main
import com.cyrafen.krona.domain.model.Message

/**
 * A row of the chat list: who it is from (the facility, else the contract), its text, when it was
 * sent and when it was read (empty while unread).
 */
fun NotificationDto.toMessage(text: String?): Message =
    Message((currentObject ?: agreement).orEmpty(), text ?: subject.orEmpty(), sentAt.orEmpty(), readAt.orEmpty(), id ?: 0)

/** A page of messages: `title` holds the next page's address, empty on the last page. */
@JvmName("messagesToMain")
fun ListWrapperDto<MessageDto>.toMain(): Main<Message> =
    Main(next.orEmpty(), previous.orEmpty(), results.orEmpty().map { it.toMessage(it.subject) })

@JvmName("notificationsToMain")
fun ListWrapperDto<ShortDescriptionDto>.toMain(): Main<Message> =
    Main(next.orEmpty(), previous.orEmpty(), results.orEmpty().map { it.toMessage(it.shortDescription) })

/** One opened message or notification. */
fun MessageDto.toCurrent(): CurrentMessage =
    CurrentMessage(sentAt.orEmpty(), subject.orEmpty(), body.orEmpty(), actionUrl.orEmpty())
