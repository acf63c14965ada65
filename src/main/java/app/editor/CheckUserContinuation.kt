/*
 * Checks an email through the repository with loading flagged around the call, and publishes the
 * returned user's email when a user comes back.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LoginViewModel.checkUser(
    email : String
) = viewModelScope.launch {
    setLoading(true)
    val user = repository.userCheck(email)
    setLoading(false)
    user?.let {
        mutableEmail.value = it.email
    }
}
