/*
 * On tap, opens the stop control screen, passing the selected id as a string when it is positive
 * and null otherwise. For example, 42 becomes "42", while the reset value -1 becomes null.
 */
package app.supportmessage

import android.view.View
import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.ui.fragments.supportMessage.SupportMessageFragment

class StopControlClick(private val fragment: SupportMessageFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.findNavController().navigate(
            ActionToStopControlFragment(
                if (fragment.viewModel.selectedId > 0) {
                    fragment.viewModel.selectedId.toString()
                } else {
                    null
                }
            )
        )
    }
}
