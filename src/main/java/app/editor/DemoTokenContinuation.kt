/*
 * Fetches a demo token with loading flagged around the call, and publishes its key when one is
 * returned.
 */
package app.editor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LoginViewModel.demoToken() = viewModelScope.launch {
    setLoading(true)
    val key = repository.demoToken()
    setLoading(false)
    key?.let {
        mutableToken.value = it.key
    }
}
