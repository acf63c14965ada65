/*
 * Callback that navigates from the stop-control screen to the PDF viewer with its default document
 * address.
 */
package app.stopcontrol

import androidx.navigation.fragment.findNavController
import com.cyrafen.krona.ui.fragments.stopControl.StopControlFragment

class NavigateToPdfAction(
    private val fragment: StopControlFragment
) : () -> Unit {

    override fun invoke() {

        val action = ActionStopControlFragmentToPdfViewFragment()

        fragment.findNavController().navigate(action)
    }
}
