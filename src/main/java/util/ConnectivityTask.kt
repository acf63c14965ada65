package util

import android.app.Activity
import android.content.Context
import android.view.View
import com.cyrafen.krona.R

/**
 * Run on the UI thread on each connectivity broadcast: the out-of-internet banner is shown exactly
 * when there is no network.
 */
class ConnectivityTask(private val context: Context, private val activity: Activity) : Runnable {
    override fun run() {
        val offline = !isNetworkConnected(context)
        // A loss of network brings the banner back, also after its close button hid the whole container.
        if (offline) activity.findViewById<View>(R.id.outOfInternetContainer).setVisible(true)
        activity.findViewById<View>(R.id.outOfInternetLayout).setVisible(offline)
    }
}
