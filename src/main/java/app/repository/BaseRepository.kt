package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.DataStore
import repository.PreferenceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.datastore.preferences.core.Preferences as PrefStore
import app.cache.clearDB
import ui.base.SingleEventLiveData
import ui.base.UiState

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
}

/** A timed-out call: its message is posted as an error. */
internal fun postTimeoutError(message: String, uiState: MutableLiveData<UiState>) {
    uiState.postValue(UiState.UiStateError(message = message))
}

/** A failed connection: its message is posted as an error. */
internal fun postNetworkError(message: String, uiState: MutableLiveData<UiState>) {
    uiState.postValue(UiState.UiStateError(message = message))
}
