/*
 * Handles the reset click by posting a reset result, clearing the refresh flag in both the view
 * model and its repository, then leaving the filter screen.
 */
package app.ui.history

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.ui.fragments.filterHistory.FilterHistoryFragment

private const val RESET_HISTORY = "resetHistory"
private const val KEY_RESET_HISTORY = "keyResetHistory"

class ResetHistoryClickHandler(private val fragment: FilterHistoryFragment):(View) -> Unit {
    override fun invoke(view: View) {
        val bundle = bundleOf(RESET_HISTORY to RESET_HISTORY)
        // Delivered now to a started listener; otherwise kept under the key until one starts.
        fragment.setFragmentResult(KEY_RESET_HISTORY, bundle)

        val viewModel = fragment.viewModel
        // The view model's flag was only read from the repository when it was created, so the
        // repository value is cleared separately.
        viewModel.needsRefresh = false
        viewModel.repository.setNeedsRefreshInRepository(false)

        fragment.findNavController().navigateUp()
    }
}
