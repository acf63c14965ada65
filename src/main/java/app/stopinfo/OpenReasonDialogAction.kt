/*
 * Acts as a click handler that ignores the clicked view and navigates from the given
 * StopInfoFragment to the reason dialog through that fragment's NavController.
 */
package app.stopinfo

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.stopInfo.StopInfoFragment

class OpenReasonDialogAction(private val fragment: StopInfoFragment) : ((View) -> Unit) {

    override fun invoke(view: View) {
        val action = ActionOnlyNavDirections(R.id.action_stopInfoFragment_to_reasonDialog)
        findNavController(fragment).navigate(action)
    }
}
