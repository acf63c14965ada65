package ui.profile.password

import com.cyrafen.krona.ui.fragments.more.profile.change.ProfileChangePasswordFragment
import t4.b_2

class ChangePasswordSuccessAction(
    private val fragment: ProfileChangePasswordFragment
) : Function0<Unit> {
    override fun invoke() {
        // Puts the screen into loading state before the b_2 call chain runs.
        fragment.setLoadingState(true)
        b_2
            .q(fragment)
            .p()
    }
}
