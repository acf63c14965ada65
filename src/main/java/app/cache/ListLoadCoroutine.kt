/*
 * Turns a stored JSON string back into a list of Widget and drops null entries.
 */
package app.cache

import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.cyrafen.krona.domain.model.Widget

/**
 * Reads and parses a Json list in store file
 */
suspend fun DataStore.getList(key: String): List<Widget>? {
    val serializedObject: String? = getResult(stringPreferencesKey(key))
    return try {
        if (serializedObject == null) return null
        Gson().fromJson<List<Widget?>>(serializedObject, WidgetListType().type).filterNotNull()
    } catch (e: Exception) {
        // Any parse failure, such as malformed JSON, gives null rather than an exception.
        null
    }
}
