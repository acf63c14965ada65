package bb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrafen.krona.domain.model.TrustPerson
import repository.MainRepository
import ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TrustPersonsViewModel(
    val repository: MainRepository
) : BaseViewModel(repository) {

    var refreshJob: Job? = null
    val trustPersons: LiveData<List<TrustPerson>> = repository.getTrustPersons()

    /**
     * blocked is this same object. Starting at false keeps the action menu available until
     * something sets it.
     */
    val mutableBlocked = MutableLiveData(false)
    val blocked: MutableLiveData<Boolean> = mutableBlocked

    /** Adding a person waits, like the action menu, until no person is blocked. */
    @JvmField
    val addBlocked: LiveData<Boolean> = blocked

    init {
        // One refresh runs as soon as the view model is created.
        launch { repository.refreshTrustPersons() }
    }

    /** Pull to refresh: loads the list again. */
    fun refreshTrustPersons() {
        launch { repository.refreshTrustPersons() }
    }

    // Refreshes the list every 7 seconds for as long as it stays blocked.
    suspend fun checkUnblocked() {
        // The do-while always waits 7000 ms and refreshes once, even if not blocked.
        do {
            withContext(Dispatchers.IO)
            {
                delay(7000)
                repository.refreshTrustPersons()
            }
        } while (blocked.value == true)
    }
}
