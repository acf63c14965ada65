/*
 * Runs after a successful password change. It calls setLoadingState(true) on the fragment and then
 * pops the navigation back stack to leave this screen.
 */
package ui.profile.password

import com.cyrafen.krona.ui.fragments.more.profile.change.ProfileChangePasswordFragment
import androidx.navigation.fragment.findNavController

class ChangePasswordSuccessAction(
    private val fragment: ProfileChangePasswordFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.setLoadingState(true)
        fragment
            .findNavController()
            .popBackStack()
    }
}
