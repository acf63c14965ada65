/*
 * Adapts two actions into a callback taking a biometric authentication result; it runs both in
 * order and ignores the result.
 */
package util

import androidx.biometric.BiometricPrompt

class BiometricCallbackLambda(private val firstAction: () -> Unit, private val secondAction: () -> Unit) :
    (BiometricPrompt.AuthenticationResult) -> Unit {
    override fun invoke(p1: BiometricPrompt.AuthenticationResult) {
        firstAction.invoke()
        secondAction.invoke()
    }
}
