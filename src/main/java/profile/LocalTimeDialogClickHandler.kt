/*
 * Click handler that navigates the profile fragment to the local time dialog, whatever view was
 * clicked.
 */
package profile

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.more.profile.ProfileFragment

class LocalTimeDialogClickHandler(private val fragment: ProfileFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // An action-only direction passes no arguments to the dialog.
        val action = ActionOnlyNavDirections(R.id.action_profileFragment_to_localTimeDialog)
        fragment.findNavController().navigate(action)
    }
}
