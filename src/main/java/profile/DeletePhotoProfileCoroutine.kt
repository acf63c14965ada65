/*
 * Clears the profile photo by blanking the cached user's avatar and deleting its user-keyed
 * preference entry.
 */
package profile

import android.net.Uri
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun ProfileViewModel.deletePhotoProfileCoroutine() {
    val oldUser = user.value
    oldUser?.avatarUri = null

    val photoKey = stringPreferencesKey("${userKey}_PHOTO_PROFILE")
    // Read before removal so processPhoto still receives the old URI.
    val oldPhoto = repository.getValue(photoKey)
    repository.removeValue(photoKey)
    val oldPhotoUri = if (oldPhoto != null) Uri.parse(oldPhoto) else null
    repository.processPhoto(oldPhotoUri)
}
