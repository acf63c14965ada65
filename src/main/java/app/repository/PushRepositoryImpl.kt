/*
 * Keeps the push token in the data store and drives device registration through
 * AddOrDeleteSubscribeAction. It passes itself both as the ui-state holder and as the source of
 * api, context and token manager. Subscribe and unsubscribe differ only in the flag and both run
 * on the IO dispatcher.
 */
package app.repository

import android.content.Context

import androidx.datastore.preferences.core.stringPreferencesKey

import app.cache.DataStore
import repository.PushRepository
import app.input.PushTokenManager
import app.network.FcmApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PushRepositoryImpl(
    val api: FcmApi,
    val context: Context,
    val pushTokenManager: PushTokenManager,
    dataStore: DataStore
) : BaseRepository(dataStore), PushRepository {

    override suspend fun unsubscribeNotifications() {
        withContext(Dispatchers.IO) { AddOrDeleteSubscribeAction(this@PushRepositoryImpl, this@PushRepositoryImpl, false)() }
    }

    override suspend fun subscribeNotifications() {
        withContext(Dispatchers.IO) { AddOrDeleteSubscribeAction(this@PushRepositoryImpl, this@PushRepositoryImpl, true)() }
    }

    override suspend fun savePushToken(token: String) = putValue(stringPreferencesKey("PUSH_TOKEN"), token)

    override suspend fun checkCurrentToken() {
        val token = getValue(stringPreferencesKey("PUSH_TOKEN")) ?: ""
        // A stored token (saved when Firebase handed it over) is registered for this device.
        if (token.isNotBlank()) subscribeNotifications()
    }

    suspend fun getPushToken(): String {
        // A stored token is returned at once. Otherwise the service is asked every five seconds
        // with no upper limit, and a token found this way is not written back to the store.
        var token = getValue(stringPreferencesKey("PUSH_TOKEN")) ?: ""
        // Polls the token service until a non-blank token is available
        while (token.isBlank()) {
            delay(5000)
            token = getPushTokenFromService()
        }
        return token
    }

    /**
     * Any exception or null from the token manager becomes an empty string, which keeps the
     * polling loop in getPushToken going.
     */
    suspend fun getPushTokenFromService(): String = runCatching { pushTokenManager.getToken() }.getOrNull().orEmpty()
}
