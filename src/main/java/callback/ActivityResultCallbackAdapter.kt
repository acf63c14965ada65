package callback

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Hands an OK result's Intent to callback (an empty Intent when the result carries none, as a
 * camera capture does); a cancelled result is dropped.
 */
class ActivityResultCallbackAdapter(private val callback: (intent: Intent) -> Unit) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) callback(result.data ?: Intent())
    }
}
