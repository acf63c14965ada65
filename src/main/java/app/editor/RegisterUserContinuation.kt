/*
 * Registers an email through the repository with loading flagged around the call, and publishes a
 * non-null result as the email.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LoginViewModel.registerUser(
    email : String
) = viewModelScope.launch {
    setLoading(true)
    val user = repository.registerUser(email)
    setLoading(false)
    user?.let {
        mutableEmail.value = it
    }
}
