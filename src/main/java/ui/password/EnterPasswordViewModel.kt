/*
 * Holds the password screen's state. Each event holder appears under two names that point to the
 * same object, and the login and forget-password coroutines write through the mutable-named one.
 */
package ui.password

import com.cyrafen.krona.domain.model.UserContract
import repository.AuthRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class EnterPasswordViewModel(val repository: AuthRepository) : BaseViewModel(repository) {
    val mutableUserContract = SingleEventLiveData<UserContract>()
    val userContractLiveData: SingleEventLiveData<UserContract> = mutableUserContract
    val mutableMessage = SingleEventLiveData<String>()
    val messageLiveData: SingleEventLiveData<String> = mutableMessage
}
