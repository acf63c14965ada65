/*
 * Passes the PIN keypad's callbacks on to the auth fragment's view model. Digit and delete keys
 * edit the PIN, and the forget-password key logs out.
 */
package auth

import com.cyrafen.krona.ui.fragments.auth.AuthFragment
import com.cyrafen.krona.ui.views.KeyboardView
import util.showBiometricAuth as authenticateByBiometry

class AuthKeyboardListener(private val fragment: AuthFragment) : KeyboardView.KeyboardListener {
    override fun onDigit(digit: String) {
        fragment.viewModel.appendDigit(digit)
    }

    override fun onForgetPasswordClick() {
        fragment.viewModel.logout()
    }

    override fun onBiometricClick() {
        // Hands showBiometricAuth a callback that starts the biometric check.
        fragment.authenticateByBiometry(BiometricAuthLambda(fragment))
    }

    override fun onDeleteClick() {
        fragment.viewModel.deletePinDigit()
    }
}
