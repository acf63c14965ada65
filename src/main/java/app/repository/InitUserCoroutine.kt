/*
 * Loads the user on the IO dispatcher and stops when none comes back. It sets token from login and
 * reads a stored photo under a key built from it. It posts the user, with avatarUri set when a
 * photo string exists.
 */
package app.repository

import android.net.Uri
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MoreRepositoryImpl.initUserCoroutine() {
    val us = withContext(Dispatchers.IO) { getUser() } ?: return

    with(us) {
        token = login
        // For login "abc", the key is "abc_PHOTO_PROFILE".
        val photoProfile = getValue(stringPreferencesKey(token + "_PHOTO_PROFILE"))
        if (photoProfile == null) _user.postValue(this)
        else {
            avatarUri = Uri.parse(photoProfile)
            _user.postValue(this)
        }
    }
}
