/*
 * Backs the profile security screen. Coroutine helpers reach the repository and _message through
 * it, and message is the same LiveData object, so observers see each reply written there.
 */
package profilesecurity

import androidx.lifecycle.MutableLiveData
import repository.CardRepository
import ui.base.BaseViewModel

class ProfileSecurityViewModel(
    val repository: CardRepository
): BaseViewModel(repository){

    val _message = MutableLiveData<String>()
    val message: MutableLiveData<String> = _message

    /** Launches [DeleteBiometricCoroutine]; the switch's Java click handler calls this. */
    fun deleteBiometric() {
        launch { DeleteBiometricCoroutine(this@ProfileSecurityViewModel).invoke() }
    }
}
