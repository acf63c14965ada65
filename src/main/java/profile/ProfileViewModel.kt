package profile

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.User
import repository.CardRepository
import java.io.File
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData
import util.formatJodaDate

class ProfileViewModel(internal val repository: CardRepository) : BaseViewModel(repository) {

    val user: LiveData<User> = repository.user

    private val mutableTime = SingleEventLiveData<String>()
    val time = mutableTime

    internal val mutableError = SingleEventLiveData<String>()
    val error = mutableError

    val photoFile: LiveData<File> = repository.file

    /**
     * Read once at construction, so a later key change is not picked up here. It is the login the
     * repository keeps as its token ("null" before the user is loaded, as the repository's own key).
     */
    val userKey: String = repository.token.toString()

    init {
        // Refreshes the displayed time every half second.
        launch {
            // Runs until the launched job is cancelled. The cancellable delay is where
            // cancellation takes effect.
            while (true) {
                val now = DateTime()
                val formattedTime = now.formatJodaDate(19)
                mutableTime.value = formattedTime
                delay(500)
            }
        }
    }

    fun logout() {
        launch { logoutCoroutine() }
    }

    fun deletePhoto() {
        launch { deletePhotoProfileCoroutine() }
    }
}
