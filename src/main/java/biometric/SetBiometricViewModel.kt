/*
 * Pin view model for the biometric dialog, adding single-event mismatch and match signals that
 * CheckPinCoroutine posts to after a pin check.
 */
package biometric

import repository.CardRepository
import ui.base.PinViewModel
import ui.base.SingleEventLiveData

class SetBiometricViewModel(val repository: CardRepository) : PinViewModel(repository) {
    val mutableMismatch = SingleEventLiveData<Unit>()
    val mismatch = mutableMismatch

    val mutableMatch = SingleEventLiveData<Unit>()
    val match = mutableMatch
}
