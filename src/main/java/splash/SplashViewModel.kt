package splash

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.DataStore
import kotlinx.coroutines.launch
import util.toBooleanOrFalse

/**
 * Picks the first screen from what the app stores: the tour on the first run (marked as shown
 * here), then the login while no PIN key is saved, else the PIN screen.
 */
class SplashViewModel(private val dataStore: DataStore) : ViewModel() {

    fun initContent(
        onOnBoarding: (isDarkMode: Boolean) -> Unit,
        onLogin: () -> Unit,
        onAuth: (isAuthBiometricRegistered: Boolean) -> Unit
    ) {
        viewModelScope.launch {
            val onBoardingShown = booleanPreferencesKey("ON_BOARDING_SHOWN")
            when {
                !dataStore.getResult(onBoardingShown).toBooleanOrFalse() -> {
                    dataStore.saveResult(onBoardingShown, true)
                    onOnBoarding(dataStore.getResult(booleanPreferencesKey("THEME")).toBooleanOrFalse())
                }
                dataStore.getResult(stringPreferencesKey("KEY")).isNullOrEmpty() -> onLogin()
                else -> onAuth(dataStore.getResult(booleanPreferencesKey("IS_BIOMETRIC_REGISTERED")).toBooleanOrFalse())
            }
        }
    }
}
