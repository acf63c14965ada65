/*
 * Callback that, when invoked, starts biometric auth through the fragment's view model.
 */
package auth

import com.cyrafen.krona.ui.fragments.auth.AuthFragment

class BiometricAuthLambda(private val fragment: AuthFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.authByBiometric()
    }
}
