package app.cache

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson

/**
 * Serializes a list to Json and saves it in store file
 */
suspend fun DataStore.saveList(list: List<Any?>?, store: Preferences.Key<String>) {
    // A null list is stored as the text "null", which getList returns as null.
    val json = Gson().toJson(list)
    saveResult(store, json)
}
