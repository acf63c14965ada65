/*
 * Reads the stored biometric registration flag through the repository and converts it to a plain
 * Boolean with toBooleanOrFalse.
 */
package profilesecurity

import androidx.datastore.preferences.core.booleanPreferencesKey
import util.toBooleanOrFalse

internal class IsBiometricRegisteredCoroutine(
    private val viewModel: ProfileSecurityViewModel
) {
    suspend operator fun invoke(): Boolean {
        return viewModel.repository
            .getValue(booleanPreferencesKey("IS_BIOMETRIC_REGISTERED"))
            .toBooleanOrFalse()
    }
}
