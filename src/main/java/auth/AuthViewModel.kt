/*
 * Runs PIN, biometric and logout checks against the repository, each inside launch. When the
 * repository returns a non-null string, it is posted as a one-shot event: error for a failed
 * check, logout for a logout result.
 */
package auth

import repository.AuthRepository
import ui.base.PinViewModel
import ui.base.SingleEventLiveData

class AuthViewModel(
    private val repository: AuthRepository
) : PinViewModel(repository) {

    private val errorEvent = SingleEventLiveData<String>()
    val error: SingleEventLiveData<String> = errorEvent

    private val logoutEvent = SingleEventLiveData<String>()
    val logout: SingleEventLiveData<String> = logoutEvent

    fun pinFilled(pin: String) {
        launch {
            repository.checkAuthPin(pin)?.let {
                errorEvent.value = it
            }
        }
    }

    fun authByBiometric() {
        launch {
            repository.checkAuthByBiometric()?.let {
                errorEvent.value = it
            }
        }
    }

    /**
     * Only logout switches loading on and off, and loading is cleared before the result is posted.
     * A null result posts nothing.
     */
    fun logout() {
        launch {
            setLoading(true)
            val result = repository.logout()
            setLoading(false)
            result?.let {
                logoutEvent.value = it
            }
        }
    }

    /**
     * The value returned by userCounter is ignored.
     */
    fun userCounter() {
        launch {
            repository.userCounter()
        }
    }
}
