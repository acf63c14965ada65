/*
 * Supplies the Firebase messaging token for the android platform. It fetches the token on the IO
 * dispatcher and returns an empty string when the instance or its token task is null.
 */
package app.push

import android.content.Context
import app.input.PushTokenManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebasePushTokenManager(context: Context) : PushTokenManager {
    private val messaging: FirebaseMessaging? by lazy { FirebaseMessaging.getInstance() }
    override val platform: String = "android"

    override suspend fun getToken() = withContext(Dispatchers.IO) {
        // Waits on this background thread until the token task has completed
        messaging?.token?.let { Tasks.await(it) } ?: ""
    }
}
