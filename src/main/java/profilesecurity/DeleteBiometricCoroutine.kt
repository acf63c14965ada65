/*
 * Clears biometric sign-in data by first setting the registered flag to false and then removing
 * the stored biometric string.
 */
package profilesecurity

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal class DeleteBiometricCoroutine(
    private val viewModel: ProfileSecurityViewModel
) {
    suspend operator fun invoke() {
        viewModel.repository.putValue(booleanPreferencesKey("IS_BIOMETRIC_REGISTERED"), false)
        viewModel.repository.removeValue(stringPreferencesKey("KEY_BIOMETRIC"))
    }
}
