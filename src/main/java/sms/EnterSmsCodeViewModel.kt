/*
 * Backs the SMS code screen: on creation it checks in the background whether a value is stored
 * under the preference key "KEY", and it passes entered codes to the repository. Results come back
 * through loggedIn, which is the repository's success LiveData.
 */
package sms

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import repository.AddContractRepository
import ui.base.BaseViewModel
import kotlinx.coroutines.launch

class EnterSmsCodeViewModel(
    val repository: AddContractRepository,
) : BaseViewModel(repository) {

    val loggedIn: LiveData<Boolean> = repository.success
    /**
     * Starts false and changes only after the lookup in init finishes, so a read right after
     * construction sees the default.
     */
    var hasSavedKey = false

    init {
        viewModelScope.launch {
            val key = stringPreferencesKey("KEY")
            val loginKeyValue = repository.getValue(key)
            // A null and an empty stored value both count as no saved key.
            if (loginKeyValue.isNullOrEmpty()) {
                hasSavedKey = false
            } else {
                hasSavedKey = true
            }
        }
    }

    fun confirmCode(code: String, phone: String) {
        viewModelScope.launch {
            setLoading(true)
            // The repository takes phone first and code second, the reverse of this method's
            // parameter order.
            repository.confirmCode(phone, code)
        }
    }

}
