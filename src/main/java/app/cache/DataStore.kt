/*
 * Wraps the context's preferences store with generic suspend methods that write, read and remove a
 * single typed key, each on the IO dispatcher.
 */
package app.cache

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DataStore(private val context: Context) {

    /**
     * Write in store
     */
    suspend fun <T> saveResult(key: Preferences.Key<T>, value: T) {
        return withContext(Dispatchers.IO) {
            context.dataStore.edit { prefs ->
                prefs[key] = value
            }
        }
    }

    /**
     * Read from store
     */
    suspend fun <T> getResult(key: Preferences.Key<T>): T? {
        return withContext(Dispatchers.IO) {
            // Reads only the current snapshot from the data flow, and gives null when the key is
            // absent.
            context.dataStore.data.first()[key]
        }
    }

    /**
     * Clear a key in store
     */
    suspend fun <T> deleteResult(key: Preferences.Key<T>) {
        return withContext(Dispatchers.IO) {
            // Removing a key that is not present leaves the store unchanged.
            context.dataStore.edit { prefs -> prefs.remove(key) }
        }
    }
}
