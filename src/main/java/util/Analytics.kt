package util

import android.util.Log
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Screen-view event, named by a string resource. No analytics SDK is in the build, so the event
 * goes to the log.
 */
fun Fragment.trackScreen(@StringRes screen: Int) {
    Log.i("Analytics", "screen_view ${getString(screen)}")
}

/**
 * User-action event, named by a string resource; like [trackScreen] it goes to the log.
 */
fun Fragment.trackAction(@StringRes action: Int) {
    Log.i("Analytics", "action ${getString(action)}")
}
