package auth

import repository.AuthRepository
import ui.base.PinViewModel
import ui.base.SingleEventLiveData
import ui.base.launchSafe

class AuthViewModel(
    private val repository: AuthRepository
) : PinViewModel(repository) {

    private val errorEvent = SingleEventLiveData<String>()
    val error: SingleEventLiveData<String> = errorEvent

    private val logoutEvent = SingleEventLiveData<String>()
    val logout: SingleEventLiveData<String> = logoutEvent

    /**
     * A non-null result from loginWithPin is posted as an error. Null posts nothing.
     */
    fun pinFilled(pin: String) {
        launchSafe(this) {
            repository.loginWithPin(pin)?.let {
                errorEvent.post(it)
            }
        }
    }

    fun authByBiometric() {
        launchSafe(this) {
            repository.loginWithBiometric()?.let {
                errorEvent.post(it)
            }
        }
    }

    /**
     * Progress is hidden before the result is checked.
     */
    fun logout() {
        launchSafe(this) {
            showProgress(true)
            val result = repository.logout()
            showProgress(false)
            // A non-null logout result goes to the logout event, not the error event.
            result?.let {
                logoutEvent.post(it)
            }
        }
    }

    /**
     * The result of userCounter is not used.
     */
    fun userCounter() {
        launchSafe(this) {
            repository.userCounter()
        }
    }
}
