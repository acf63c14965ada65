package app.security

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SecurityInterfaceViewModel.saveSecurityControls(
    mode: Int,
    action: () -> Unit
) = viewModelScope.launch {
    datastore.saveResult(
        stringPreferencesKey("SECURITY_CONTROL"),
        android.support.v4.media.b_2.n(mode)
    )
    // The callback runs only after saveResult returns, inside the same viewModelScope coroutine.
    action.invoke()
}
