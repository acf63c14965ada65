/*
 * Holds login state: an email-validity flag set by the email watcher, and single-event streams for
 * the email and the token, whose mutable sides the coroutine extensions write.
 */
package app.editor

import repository.AuthRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class LoginViewModel(
    val repository: AuthRepository
) : BaseViewModel(repository) {

    var emailValid = false

    val mutableEmail = SingleEventLiveData<String>()
    val email : SingleEventLiveData<String> = mutableEmail

    val mutableToken = SingleEventLiveData<String>()
    val token : SingleEventLiveData<String> = mutableToken

}
