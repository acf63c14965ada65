/*
 * Click handler that navigates from the main fragment to the settings fragment through its
 * NavController, using a fixed action with no arguments.
 */
package app.ui.main

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.main.MainFragment

class SettingsNavigationClick(private val fragment: MainFragment) :
    ((View) -> Unit) {
    override fun invoke(it: View) {
        val action = ActionOnlyNavDirections(R.id.action_mainFragment_to_settingsFragment)
        fragment.findNavController().navigate(action)
    }
}
