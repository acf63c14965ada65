package app.mapper

import api.dto.AccessTokenDto
import api.dto.ArchiveSelectedDayDto
import api.dto.CameraEventDto
import api.dto.CameraPlayerDto
import com.cyrafen.krona.domain.model.ArchiveSelectedDay
import com.cyrafen.krona.domain.model.Auth
import com.cyrafen.krona.domain.model.CameraEvent
import com.cyrafen.krona.domain.model.CameraPlayer
import java.text.SimpleDateFormat
import java.util.Locale

/** The video cloud's token for the player; it may sign requests when it carries a secret. */
fun AccessTokenDto?.toAuth(): Auth = Auth(
    this?.hmacSecret.orEmpty(), this?.deviceInstanceId.orEmpty(), this?.clientType.orEmpty(),
    this?.clientVersion.orEmpty(), this?.expiresIn?.toString().orEmpty(), this?.accessToken.orEmpty(),
    this?.ownerId.orEmpty(), this?.ownerType.orEmpty(), this?.apiHost.orEmpty(), this?.refreshToken.orEmpty(), this?.scope.orEmpty(),
    this?.tokenType.orEmpty()
)

/** The camera on the video cloud ("<server>:<camera>") and the session for playing it. */
fun CameraPlayerDto.toCameraPlayer(): CameraPlayer = CameraPlayer(id.orEmpty(), name.orEmpty(), accessToken.orEmpty(), auth.toAuth())

fun ArchiveSelectedDayDto.toArchiveSelectedDay(): ArchiveSelectedDay = ArchiveSelectedDay(type, startTime, duration)

/** An event notification of a camera; its time comes as yyyy-MM-dd'T'HH:mm:ss (none when unreadable). */
fun CameraEventDto.toCameraEvent(): CameraEvent = CameraEvent(
    id ?: 0, type.orEmpty(),
    date?.let { runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(it) }.getOrNull() }
)
