/*
 * Runs a password change in a coroutine, toggling the shared loading state around the repository
 * call and publishing any returned detail as a one-shot message.
 */
package ui.profile.password

import androidx.lifecycle.viewModelScope
import repository.CardRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData
import kotlinx.coroutines.launch

class ProfileChangePasswordViewModel(
    repository: CardRepository
) : BaseViewModel(repository) {
    val repository = repository

    private val mutableMessage = SingleEventLiveData<String>()
    val message: SingleEventLiveData<String> = mutableMessage

    fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
    ) {
        // viewModelScope cancels this work when the view model is cleared and dispatches on the
        // main thread, where LiveData.value may be set.
        viewModelScope.launch {
            setLoading(true)
            val result = repository.changePassword(currentPassword, newPassword, confirmPassword)
            setLoading(false)
            // A null result posts no message; only the loading flag changes.
            if (result != null) {
                mutableMessage.value = result.detail
            }
        }
    }
}
