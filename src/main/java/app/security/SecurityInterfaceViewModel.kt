/*
 * Exposes the saved security control style as an int. On creation it reads SECURITY_CONTROL once
 * from the data store and posts 0 for BUTTONS or a missing value, and 1 for any other stored
 * string.
 */
package app.security

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.DataStore
import kotlinx.coroutines.launch

class SecurityInterfaceViewModel(
    val datastore: DataStore
) : ViewModel() {

    private val mutableSecurityMode = MutableLiveData<Int>()
    /**
     * Holds no value until the initial read finishes. It is typed as MutableLiveData, so callers
     * can also write it.
     */
    val securityMode : MutableLiveData<Int> = mutableSecurityMode

    init {
        viewModelScope.launch {
            val result = datastore.getResult(
                stringPreferencesKey("SECURITY_CONTROL")
            )
            // A missing value counts as "BUTTONS"
            mutableSecurityMode.value = if((result ?: "BUTTONS") == "BUTTONS") 0 else 1
        }
    }
}
