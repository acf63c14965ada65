/*
 * Stores the given flag under the IS_BIOMETRIC_REGISTERED boolean preference through the view
 * model's repository.
 */
package biometric

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun IsBiometricRegisteredCoroutine(viewModel: SetBiometricViewModel, biometricIsRegistered: Boolean) {
    viewModel.repository.putValue(
        booleanPreferencesKey("IS_BIOMETRIC_REGISTERED"),
        biometricIsRegistered)
}
