/*
 * Checks the pin in the repository, posting mismatch on a null result and match otherwise.
 */
package biometric

suspend fun CheckPinCoroutine(viewModel: SetBiometricViewModel, pin: String) {
    val m = viewModel.repository.checkPin(pin)
    if (m == null)
        viewModel.mutableMismatch.postValue(Unit)
    else
        viewModel.mutableMatch.postValue(Unit)
}
