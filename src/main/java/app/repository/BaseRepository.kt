package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.DataStore
import repository.PreferenceRepository
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.Preferences as PrefStore
import app.cache.clearDB
import ui.base.SingleEventLiveData
import ui.base.UiState
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

abstract class BaseRepository(internal val dataStore: DataStore) : PreferenceRepository {

    /**
     * Subclasses post here; outside code only gets the read-only LiveData below.
     */
    internal val uiState  = SingleEventLiveData<UiState>()
    override val uiStateLiveData: LiveData<UiState>
            get() = uiState

    override suspend fun clearData() {
        // Only clear switches to Dispatchers.IO here; the other accessors call dataStore without
        // changing dispatcher.
        withContext(Dispatchers.IO) {
            dataStore.clearDB()
        }
    }

    override suspend fun <T> putValue(key: PrefStore.Key<T>, value: T) {
            dataStore.saveResult(key, value)
    }

    override suspend fun <T> removeValue(key: PrefStore.Key<T>) {
            dataStore.deleteResult(key)
    }

    override suspend fun <T> getValue(key: PrefStore.Key<T>): T? = dataStore.getResult(key)

    /**
     * One back-end call: a 2xx body goes through [map]; a 2xx without a body posts
     * UiStateLoaded("null"); a 401 posts its text as UiStateLoading for 500 ms, then null; any
     * other code posts UiStateError(code, text) (the text is tried as [errorType], the result
     * unused); a timeout or I/O failure posts its message as an error. All but the first give null.
     */
    internal suspend fun <T, R> request(errorType: Class<*>, call: suspend () -> Response<T>, map: (T) -> R): R? {
        try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) return map(body)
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
                    Gson().fromJson(error, errorType)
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

/** A timed-out call: its message is posted as an error. */
internal fun postTimeoutError(message: String, uiState: MutableLiveData<UiState>) {
    uiState.postValue(UiState.UiStateError(message = message))
}

/** A failed connection: its message is posted as an error. */
internal fun postNetworkError(message: String, uiState: MutableLiveData<UiState>) {
    uiState.postValue(UiState.UiStateError(message = message))
}
