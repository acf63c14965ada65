/*
 * Holds the PIN being typed, capped at four digits.
 */
package ui.base

import androidx.lifecycle.MutableLiveData
import repository.PreferenceRepository

abstract class PinViewModel(repository: PreferenceRepository) : BaseViewModel(repository) {
    val pinData = MutableLiveData<String>()

    fun deletePinDigit() {
        val pin = pinData.value ?: ""
        if (pin.isNotEmpty()) {
            // Drops the last digit, e.g. "123" becomes "12".
            pinData.value = pin.substring(0, pin.length - 1)
        } else {
            pinData.value = pin
        }
    }

    fun appendDigit(digit: String) {
        val nextPin = (pinData.value ?: "") + digit
        // A fifth digit is dropped, but onPinUpdated still runs.
        if (nextPin.length <= 4) {
            pinData.value = nextPin
        }
        onPinUpdated()
    }

    fun clearPin() {
        // postValue works from any thread, applied later on the main thread.
        pinData.postValue("")
    }

    protected open fun onPinUpdated() {

    }
}
