package app.repository

import android.net.Uri
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MoreRepositoryImpl.initUser() {
    // Any failure inside getUser yields null, leaving userData untouched.
    val us = withContext(Dispatchers.IO) { getUser() } ?: return

    with(us) {
        token = login
        // For login "u1" the key is "u1_PHOTO_PROFILE".
        val photoProfile = getString(stringPreferencesKey(token + "_PHOTO_PROFILE"))
        if (photoProfile == null) userData.value = this
        else {
            avatarUri = Uri.parse(photoProfile)
            userData.value = this
        }
    }
}
