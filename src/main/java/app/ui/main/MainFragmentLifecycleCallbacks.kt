/*
 * Ties one MainFragment's view model to activity lifecycle events, acting only when the activity
 * is a MainActivity. On resume it refreshes the view model, stopping it disables stories and
 * destroying it re-enables them.
 */
package app.ui.main

import android.app.Activity
import com.cyrafen.krona.ui.activity.MainActivity
import com.cyrafen.krona.ui.fragments.main.MainFragment
import lifecycle.ActivityLifecycleAdapter

class MainFragmentLifecycleCallbacks(val fragment: MainFragment) : ActivityLifecycleAdapter() {

    override fun onActivityResumed(activity: Activity) {
        (activity as? MainActivity)?.run {
            supportFragmentManager.fragments.forEach {
                // The break leaves only this inner loop, so refresh runs once for each top-level
                // fragment whose children include a MainFragment. The refresh goes to the captured
                // fragment, not to the match f.
                for (f in it.childFragmentManager.fragments) {
                    if (f is MainFragment) {
                        fragment.viewModel.refresh()
                        break
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        (activity as? MainActivity)?.run {
            fragment.viewModel.setStoriesEnabled(false)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        (activity as? MainActivity)?.run {
            fragment.viewModel.setStoriesEnabled(true)
        }
    }
}
