package repository

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LiveData
import ui.base.UiState

/**
 * What every repository offers: the state of its last back-end call, and the app's stored
 * preferences.
 */
interface PreferenceRepository {
    val uiStateLiveData: LiveData<UiState>

    suspend fun clearData()

    suspend fun <T> putValue(key: Preferences.Key<T>, value: T)

    suspend fun <T> removeValue(key: Preferences.Key<T>)

    suspend fun <T> getValue(key: Preferences.Key<T>): T?
}
