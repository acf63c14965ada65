/*
 * Stores the chosen security control style under SECURITY_CONTROL, then runs the callback. Mode 2
 * is saved as SWIPES and every other mode as BUTTONS.
 */
@file:JvmName("SaveSecurityControlsContinuation")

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
        if (mode == 2) "SWIPES" else "BUTTONS"
    )
    // Runs only after the save call has returned inside the coroutine.
    action.invoke()
}
