/*
 * Clears preferences and four repositories, then marks the app uninitialized.
 */
package viewmodel2

import androidx.lifecycle.viewModelScope
import com.cyrafen.krona.App
import kotlinx.coroutines.launch

suspend fun MainActivityViewModel.clearState() {
    // This is launched rather than awaited, so device removal may finish after the clearing below.
    if (!App.initialized) viewModelScope.launch { removeDevice() }
    mainRepository.clearPreferences()
    mainRepository.clear()
    chatRepository.clear()
    moreRepository.clear()
    supportRepository.clear()
    App.initialized = false
}
