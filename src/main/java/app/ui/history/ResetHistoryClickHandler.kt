package app.ui.history

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.cyrafen.krona.ui.fragments.filterHistory.FilterHistoryFragment

private const val RESET_HISTORY = "resetHistory"
private const val KEY_RESET_HISTORY = "keyResetHistory"

class ResetHistoryClickHandler(private val fragment: FilterHistoryFragment):(View) -> Unit {
    override fun invoke(view: View) {
        val bundle = k0.d.a(RESET_HISTORY to RESET_HISTORY)
        val fragmentManager = fragment.parentFragmentManager
        val mResultListeners = fragmentManager.mResultListeners
        val listener = mResultListeners[KEY_RESET_HISTORY]
        // Delivered now only to a listener whose lifecycle is at least STARTED; otherwise the
        // bundle is stored under the key, replacing any earlier one.
        if (listener != null) {
            val lifecycle = listener.mLifecycle
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                listener.onFragmentResult(KEY_RESET_HISTORY, bundle)
            } else {
                val mResultData = fragmentManager.mResultData
                mResultData[KEY_RESET_HISTORY] = bundle
            }
        } else {
            val mResultData = fragmentManager.mResultData
            mResultData[KEY_RESET_HISTORY] = bundle
        }
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v(
                "FragmentManager", ("Setting fragment result with key "
                    + KEY_RESET_HISTORY + " and result " + bundle)
            )
        }

        val viewModel = fragment.viewModel
        // Both flags are cleared so neither the view model nor the repository still reports a
        // pending refresh after the reset.
        viewModel.needsRefresh = false
        viewModel.repository.setNeedsRefreshInRepository(false)

        t4.b_2.q(fragment).q()
    }
}
