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
        activity.findViewById<View>(R.id.outOfInternetLayout).setVisible(!isNetworkConnected(context))
    }
}
