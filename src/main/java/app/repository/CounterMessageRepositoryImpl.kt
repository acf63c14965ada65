package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.dto.CounterDto
import app.cache.DataStore
import app.network.NotificationApi
import com.cyrafen.krona.domain.model.ChatsCounters
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import repository.CounterMessageRepository
import retrofit2.Response
import ui.base.UiState
import java.io.IOException
import java.net.SocketTimeoutException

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
            val notifications = count { api.getNotificationsCounter() }
            val messages = count { api.getMessagesCounter() }
            // Nothing is posted when both requests failed, so the badges keep their last counts.
            if (notifications != null || messages != null) {
                counters.postValue(ChatsCounters(notifications ?: 0, messages ?: 0))
            }
        }
    }

    private suspend fun count(call: suspend () -> Response<CounterDto>): Int? {
        try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) return body.counter ?: 0
                uiState.postValue(UiState.UiStateLoaded(body.toString()))
            } else if (response.code() == 401) {
                val error = response.errorBody()?.string().toString()
                if (error.isNotEmpty()) {
                    uiState.postValue(UiState.UiStateLoading(error))
                    delay(500)
                    uiState.postValue(null)
                }
            } else {
                val error = response.errorBody()?.string().toString()
                uiState.postValue(UiState.UiStateError(response.code(), error))
                try {
                    Gson().fromJson(error, CounterDto::class.java)
                } catch (e: JsonSyntaxException) {
                }
            }
        } catch (e: SocketTimeoutException) {
            postTimeoutError(e.message.toString(), uiState)
        } catch (e: IOException) {
            postNetworkError(e.message.toString(), uiState)
        }
        return null
    }
}
