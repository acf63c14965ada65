/*
 * On click, starts LogoutAllDevicesCoroutine through the fragment view model's launch; the Unit
 * argument is unused.
 */
package profilesecurity

import com.cyrafen.krona.ui.dialogs.security.ProfileSecurityFragment

class LogoutAllClickHandler(
    private val fragment: ProfileSecurityFragment
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(fragment.viewModel) { launch { LogoutAllDevicesCoroutine(fragment.viewModel).invoke() } }
    }
}
