/*
 * Saves the given pending tag as the biometric key through the repository.
 */
package biometric

suspend fun SaveBiometricKeyCoroutine(viewModel: SetBiometricViewModel, pendingPasswordTag: String) {
    viewModel.repository.saveBiometricKey(pendingPasswordTag)
}
