/*
 * Adapts BiometricPrompt's callback to three lambdas: success passes the result on, each failed
 * attempt calls onFailed, and only user-cancel or negative-button errors call onCancelled.
 */
package app.input

import androidx.biometric.BiometricPrompt

class BiometricPromptCallback(
    private val onCancelled: () -> Unit,
    private val onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
    private val onFailed: () -> Unit
): BiometricPrompt.AuthenticationCallback() {

    /**
     * Any other error code reaches none of the lambdas.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) onCancelled()
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) onCancelled()
    }

    override fun onAuthenticationFailed() {
        onFailed()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onSuccess(result)
    }
}
