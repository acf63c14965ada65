/*
 * Loads chat notifications and messages from NotificationApi and exposes them to the UI as
 * LiveData. init fetches the first page of both lists in parallel. It then publishes a Chat and a
 * Pages record that holds the next page number for each list. nextPageNotification and
 * nextPageMessage append later pages to that same Chat object and advance its Pages entry, so init
 * must have delivered its Chat first. getNotification and getMessage fetch a single item and
 * return it directly; in every request, failures go to uiState or to
 * postTimeoutError/postNetworkError and the result becomes null.
 */
package app.repository

import app.cache.DataStore
import repository.ChatRepository
import app.mapper.toCurrent
import app.mapper.toMain
import app.network.NotificationApi
import ui.base.UiState.UiStateError
import ui.base.UiState.UiStateLoaded
import ui.base.UiState.UiStateUnauthorized
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.dto.ListWrapperDto
import api.dto.MessageDto
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyrafen.krona.domain.model.Chat
import com.cyrafen.krona.domain.model.CurrentMessage
import com.cyrafen.krona.domain.model.Pages
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Takes the DataStore only to pass it to BaseRepository; uiState, used by every request below, is
 * not declared here and is inherited.
 */
class ChatRepositoryImpl(
    dataStore: DataStore,
    private val api: NotificationApi
) : BaseRepository(dataStore), ChatRepository{

    /**
     * Only this class posts to this holder; callers see it through the read-only pages getter.
     */
    private val mutablePages = MutableLiveData<Pages>()
    override val pages: LiveData<Pages>
        get() = mutablePages

    /**
     * Holds the one Chat instance that init creates and that the next-page methods then mutate in
     * place and post again.
     */
    private val mutableChat = MutableLiveData<Chat>()
    private val chat: LiveData<Chat> = mutableChat

    /**
     * Suspends until both first-page requests have finished and both LiveData posts are queued; it
     * does not return the data itself.
     */
    override suspend fun init() {
        withContext(Dispatchers.IO) {
            // Both requests start at once as async children of the IO block, and each resolves to
            // the mapped page or null without throwing on timeouts or other IOExceptions.
            val apiMessages = async {
                try {
                    val response = api.getMessages(1)
                    if (response.isSuccessful) {
                        // When body()?.toMain() yields null, UiStateLoaded is posted with
                        // body().toString(), which is the text "null" for a missing body, and the
                        // page result is null.
                        response.body()?.toMain() ?: run {
                            uiState.postValue(
                                UiStateLoaded(
                                    response.body().toString()
                                )
                            )
                            null
                        }
                    } else if (response.code() == 401) {
                        // A missing error body becomes the string "null" through toString, so this
                        // check skips only an error body that is truly empty.
                        val error = response.errorBody()?.string().toString()
                        if (error.isNotEmpty()) {
                            uiState.postValue(UiStateUnauthorized(error))
                            // Reset the state after a short delay
                            delay(500)
                            uiState.postValue(null)
                        }
                        null
                    } else {
                        val error = response.errorBody()?.string().toString()
                        // Any other status posts its code and error text, and the result is null
                        // as in the other failure branches.
                        uiState.postValue(UiStateError(response.code(), error))
                        // The parsed body is not used; malformed JSON is ignored
                        try {
                            Gson().fromJson(error, ListWrapperDto::class.java)
                        } catch (e: JsonSyntaxException) {
                        }
                        null
                    }
                } catch (e: SocketTimeoutException) {
                    postTimeoutError(e.message.toString(), uiState)
                    null
                }  catch (e: IOException) {
                    postNetworkError(e.message.toString(), uiState)
                    null
                }
            }
            // Same handling as the message request above, applied to the first page of
            // notifications.
            val apiNotifications = async {
                try {
                    val response = api.getNotifications(1)
                    if (response.isSuccessful) {
                        response.body()?.toMain() ?: run {
                            uiState.postValue(
                                UiStateLoaded(
                                    response.body().toString()
                                )
                            )
                            null
                        }
                    } else if (response.code() == 401) {
                        val error = response.errorBody()?.string().toString()
                        if (error.isNotEmpty()) {
                            uiState.postValue(UiStateUnauthorized(error))
                            // Reset the state after a short delay
                            delay(500)
                            uiState.postValue(null)
                        }
                        null
                    } else {
                        val error = response.errorBody()?.string().toString()
                        uiState.postValue(UiStateError(response.code(), error))
                        // The parsed body is not used; malformed JSON is ignored
                        try {
                            Gson().fromJson(error, ListWrapperDto::class.java)
                        } catch (e: JsonSyntaxException) {
                        }
                        null
                    }
                } catch (e: SocketTimeoutException) {
                    postTimeoutError(e.message.toString(), uiState)
                    null
                }  catch (e: IOException) {
                    postNetworkError(e.message.toString(), uiState)
                    null
                }
            }
            // A failed request contributes an empty list, so a Chat is posted even when both
            // requests fail.
            val notification = apiNotifications.await()?.items.orEmpty()
            val message = apiMessages.await()?.items.orEmpty()
            val responseChat = Chat(notification, message)
            mutableChat.postValue(responseChat)
            // Next page to load, or null when there is none
            val totalPages = if(apiNotifications.await()?.title.orEmpty().isEmpty()) null else 2
            val currentPage = if(apiMessages.await()?.title.orEmpty().isEmpty()) null else 2
            val responsePages = Pages(currentPage, totalPages)
            mutablePages.postValue(responsePages)
        }
    }

    /**
     * Fetches the given notification page and appends it to the Chat from init, then stores page+1
     * or null as the next notification page.
     */
    override suspend fun nextPageNotification(page: Int) {
        withContext(Dispatchers.IO) {
            val response = try {
                val response = api.getNotifications(page)
                if (response.isSuccessful) {
                    response.body()?.toMain() ?: run {
                        uiState.postValue(
                            UiStateLoaded(
                                response.body().toString()
                            )
                        )
                        null
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiStateUnauthorized(error))
                        // Reset the state after a short delay
                        delay(500)
                        uiState.postValue(null)
                    }
                    null
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiStateError(response.code(), error))
                    // The parsed body is not used; malformed JSON is ignored
                    try {
                        Gson().fromJson(error, ListWrapperDto::class.java)
                    } catch (e: JsonSyntaxException) {
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
                null
            }  catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
                null
            }
            // The Chat is read and edited on the main thread. If init's Chat has not arrived yet,
            // or clear has emptied the holder, the fetched page is dropped.
            withContext(Dispatchers.Main) {
                mutableChat.value?.apply {
                    // Appends to the existing Chat instance, then posts that same instance so
                    // observers are notified of the change.
                    notifications = notifications.plus(response?.items.orEmpty())
                    mutableChat.postValue(this)
                    // With page 3 and a non-empty title, 4 is stored; an empty title or a failed
                    // request stores null. The Pages object is changed in place and is not posted
                    // again.
                    mutablePages.value?.totalPages = if(response?.title.orEmpty().isEmpty()) null else page+1
                }
            }
        }
    }

    /**
     * Counterpart of nextPageNotification for messages: it appends to messages and advances
     * currentPage.
     */
    override suspend fun nextPageMessage(page: Int) {
        withContext(Dispatchers.IO) {
            val response = try {
                val response = api.getMessages(page)
                if (response.isSuccessful) {
                    response.body()?.toMain() ?: run {
                        uiState.postValue(
                            UiStateLoaded(
                                response.body().toString()
                            )
                        )
                        null
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiStateUnauthorized(error))
                        // Reset the state after a short delay
                        delay(500)
                        uiState.postValue(null)
                    }
                    null
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiStateError(response.code(), error))
                    // The parsed body is not used; malformed JSON is ignored
                    try {
                        Gson().fromJson(error, ListWrapperDto::class.java)
                    } catch (e: JsonSyntaxException) {
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
                null
            }  catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
                null
            }
            withContext(Dispatchers.Main) {
                mutableChat.value?.apply {
                    // messages may be null here, so orEmpty supplies an empty list before the new
                    // items are appended.
                    messages = messages.orEmpty().plus(response?.items.orEmpty())
                    mutableChat.postValue(this)
                    // The same rule as for notifications applies: page+1 when the response has a
                    // non-empty title, otherwise null, written into the existing Pages object.
                    mutablePages.value?.currentPage = if(response?.title.orEmpty().isEmpty()) null else page+1
                }
            }
        }
    }

    /**
     * Fetches one notification by id and maps it with toCurrent; the state side effects are the
     * same as for the page requests.
     */
    override suspend fun getNotification(id: Int): CurrentMessage? {
        val response = withContext(Dispatchers.IO) {
            try {
                val response = api.getNotification(id)
                if (response.isSuccessful) {
                    response.body()?.toCurrent() ?: run {
                        uiState.postValue(
                            UiStateLoaded(
                                response.body().toString()
                            )
                        )
                        null
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiStateUnauthorized(error))
                        // Reset the state after a short delay
                        delay(500)
                        uiState.postValue(null)
                    }
                    null
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiStateError(response.code(), error))
                    // The parsed body is not used; malformed JSON is ignored
                    try {
                        // The error text is parsed as MessageDto here, unlike ListWrapperDto in
                        // the list requests.
                        Gson().fromJson(error, MessageDto::class.java)
                    } catch (e: JsonSyntaxException) {
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
                null
            }  catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
                null
            }
        }
        // Null covers every failure path, so a caller cannot tell a 401 from a timeout by the
        // return value alone.
        return response
    }

    /**
     * Same flow as getNotification, but against the single-message endpoint.
     */
    override suspend fun getMessage(id: Int): CurrentMessage? {
        val response = withContext(Dispatchers.IO) {
            try {
                val response = api.getMessage(id)
                if (response.isSuccessful) {
                    response.body()?.toCurrent() ?: run {
                        uiState.postValue(
                            UiStateLoaded(
                                response.body().toString()
                            )
                        )
                        null
                    }
                } else if (response.code() == 401) {
                    val error = response.errorBody()?.string().toString()
                    if (error.isNotEmpty()) {
                        uiState.postValue(UiStateUnauthorized(error))
                        // Reset the state after a short delay
                        delay(500)
                        uiState.postValue(null)
                    }
                    null
                } else {
                    val error = response.errorBody()?.string().toString()
                    uiState.postValue(UiStateError(response.code(), error))
                    // The parsed body is not used; malformed JSON is ignored
                    try {
                        Gson().fromJson(error, MessageDto::class.java)
                    } catch (e: JsonSyntaxException) {
                    }
                    null
                }
            } catch (e: SocketTimeoutException) {
                postTimeoutError(e.message.toString(), uiState)
                null
            }  catch (e: IOException) {
                postNetworkError(e.message.toString(), uiState)
                null
            }
        }
        return response
    }

    /**
     * Returns the same read-only LiveData instance on every call.
     */
    override fun getChat(): LiveData<Chat> {
        return chat
    }

    /**
     * Both holders are posted null, so observers receive null and the next-page methods find no
     * Chat until init runs again.
     */
    override fun clear(){
        mutablePages.postValue(null)
        mutableChat.postValue(null)
    }
}
