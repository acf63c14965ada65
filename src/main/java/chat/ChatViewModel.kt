package chat

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Chat
import com.cyrafen.krona.domain.model.ChatsCounters
import com.cyrafen.krona.domain.model.CurrentMessage
import com.cyrafen.krona.domain.model.Pages
import repository.ChatRepository
import repository.CounterMessageRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

/**
 * The chat tab: notifications (page 0) and messages (page 1), loaded page by page, the unread
 * counters of the tab badges, and the message opened in the message dialog.
 */
class ChatViewModel(
    val repository: ChatRepository,
    counterRepository: CounterMessageRepository
) : BaseViewModel(repository) {
    val chat: LiveData<Chat> = repository.getChat()
    val pages: LiveData<Pages> = repository.pages
    val chatsCounters: LiveData<ChatsCounters> = counterRepository.chatsCounters()
    val currentMessage = SingleEventLiveData<CurrentMessage>()

    /** Set by the message dialog when it closes. */
    var isDismissed = false

    /** Next pages being loaded, by tab, so one scroll to the end asks for a page once. */
    private val loadingPages = mutableSetOf<Int>()

    init {
        launch { repository.init() }
    }

    /**
     * Loads the next page of the tab, if there is one: notifications keep theirs in
     * pages.totalPages, messages in pages.currentPage.
     */
    fun nextPage(tab: Int) {
        val next = (if (tab == 0) pages.value?.totalPages else pages.value?.currentPage) ?: return
        if (!loadingPages.add(tab)) return
        launch {
            if (tab == 0) repository.nextPageNotification(next) else repository.nextPageMessage(next)
            loadingPages.remove(tab)
        }
    }
}
