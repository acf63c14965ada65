/*
 * kind is fixed at construction and only 0 is matched, so every other value, not just 1, takes the
 * else branch and opens the suspension screen rather than the door-phone code screen.
 */
package settings

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.fragments.settings.SettingsFragment

/** Settings clicks: 0 the door-phone code, 1 suspension of service. */
class SettingsNavigationListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.findNavController().navigate(R.id.action_settingsFragment_to_changeFacilityPeldaRoFragment)
            else -> fragment.findNavController().navigate(R.id.action_settingsFragment_to_stopControlFragment)
        }
    }
}
