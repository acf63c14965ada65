/*
 * Changes the password through AuthRepository on viewModelScope. It sets the base loading flag
 * around the call and publishes the returned message once through a single-event LiveData.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import repository.AuthRepository
import kotlinx.coroutines.launch
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class ChangePasswordViewModel(
    private val repository: AuthRepository
) : BaseViewModel(repository) {

    private val mutableResult = SingleEventLiveData<String>()
    val result: SingleEventLiveData<String> = mutableResult

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            setLoading(true)
            val message = repository.changePassword(oldPassword, newPassword)
            setLoading(false)
            // A null message publishes nothing, so observers get no event.
            message?.let { mutableResult.value = it }
        }
    }

}
