package chat

import kotlinx.coroutines.CoroutineScope

/**
 * Opens one notification (tab 0) or message (any other tab) by its id and hands it to the
 * message dialog through currentMessage; nothing is shown when it can't be loaded.
 */
class OpenNotificationTask(
    private val viewModel: ChatViewModel,
    private val tab: Int,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = if (tab == 0) viewModel.repository.getNotification(id) else viewModel.repository.getMessage(id)
        message?.let { viewModel.currentMessage.postValue(it) }
    }
}
