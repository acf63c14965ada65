/*
 * Sets the cached user's avatar and persists the URI under the user-keyed photo preference.
 */
package profile

import android.net.Uri
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun ProfileViewModel.savePhotoProfileCoroutine(photoUri: Uri?) {
    val oldUser = user.value
    oldUser?.avatarUri = photoUri
    val key = stringPreferencesKey("${userKey}_PHOTO_PROFILE")
    // Kotlin's nullable toString stores a null URI as the string "null".
    repository.putValue(key, photoUri.toString())
}
