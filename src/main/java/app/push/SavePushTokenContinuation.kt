package app.push

import kotlinx.coroutines.CoroutineScope
import service.PushService

// Coroutine block that hands the token to the push repository
internal fun PushService.savePushTokenBlock(token: String): suspend CoroutineScope.() -> Unit = {
    pushRepository.savePushToken(token)
}
