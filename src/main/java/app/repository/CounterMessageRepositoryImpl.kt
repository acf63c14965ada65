package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.dto.CounterDto
import app.cache.DataStore
import app.network.NotificationApi
import com.cyrafen.krona.domain.model.ChatsCounters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.CounterMessageRepository

/**
 * The chat tab's badges: unread notifications (first tab) and unread messages (second tab).
 * Failures are reported through uiState like everywhere else, and a failed count reads as 0.
 */
class CounterMessageRepositoryImpl(
    dataStore: DataStore,
    private val api: NotificationApi
) : BaseRepository(dataStore), CounterMessageRepository {

    private val counters = MutableLiveData<ChatsCounters>()

    override fun chatsCounters(): LiveData<ChatsCounters> = counters

    override suspend fun refreshCounters() {
        withContext(Dispatchers.IO) {
            val notifications = request(CounterDto::class.java, { api.getNotificationsCounter() }) { it.counter ?: 0 }
            val messages = request(CounterDto::class.java, { api.getMessagesCounter() }) { it.counter ?: 0 }
            // Nothing is posted when both requests failed, so the badges keep their last counts.
            if (notifications != null || messages != null) {
                counters.postValue(ChatsCounters(notifications ?: 0, messages ?: 0))
            }
        }
    }
}
