/*
 * Keeps a first PIN in `pin` while the repeated entry sits in the inherited pinData, and checkPins
 * compares the two and posts the result once through pinCheckResult. The creatingPin flag marks
 * the confirm stage, and the keyboard listener reads and resets it. The other methods each run one
 * repository call inside the inherited launch block: storing the biometric flag, the biometric
 * key, a key paired with the PIN, a token check and a user counter.
 */
package pin

import androidx.datastore.preferences.core.booleanPreferencesKey
import repository.AuthRepository
import repository.PushRepository
import ui.base.PinViewModel
import ui.base.SingleEventLiveData

class PinCodeViewModel(
    private val repository: AuthRepository,
    private val pushRepository: PushRepository
) : PinViewModel(repository) {

    var creatingPin: Boolean = false
    var pin: String = ""

    val pinCheckResult = SingleEventLiveData<Boolean>()
    val isPinValid = SingleEventLiveData<Boolean>()
    /**
     * This is the same object as isPinValid, so observers of either name receive the same events.
     */
    val pinValid: SingleEventLiveData<Boolean> = isPinValid

    override fun onPinUpdated() {
        isPinValid.value = pin.length < 4
    }

    fun checkPins() {
        launch {
            // A null repeated entry counts as an empty string before the comparison.
            val repeatPin = pinData.value.orEmpty()
            val isPinsEqual = pin == repeatPin
            pinCheckResult.value = isPinsEqual
        }
    }

    fun returnToFirstPin() {
        launch {
            // Puts the first PIN back into the entry without its last digit, so "1234" becomes
            // "123".
            pinData.value = pin.substring(0, pin.length - 1)
        }
    }

    fun isBiometricRegistered(value: Boolean) {
        launch {
            repository.putValue(booleanPreferencesKey("IS_BIOMETRIC_REGISTERED"), value)
        }
    }

    fun saveBiometricKey(key: String) {
        launch {
            repository.saveBiometricKey(key)
        }
    }

    fun isLogin() {
        launch {
            pushRepository.checkCurrentToken()
        }
    }

    fun userCounter() {
        launch {
            repository.userCounter()
        }
    }

    fun encodeKey(key: String) {
        launch {
            // Passes the current `pin`, so `pin` must already hold the chosen value when this is
            // called.
            repository.saveKey(key, pin)
        }
    }

}
