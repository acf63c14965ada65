package app.stopcontrol

import com.cyrafen.krona.ui.fragments.stopControl.StopControlFragment

class NavigateToPdfAction(
    private val fragment: StopControlFragment
) : () -> Unit {

    /**
     * Uses the action's default url, so no argument is passed here.
     */
    override fun invoke() {

        val action = ActionStopControlFragmentToPdfViewFragment()

        t4.b_2.x(t4.b_2.q(fragment), action)
    }
}
