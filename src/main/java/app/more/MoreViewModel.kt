package app.more

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.User
import repository.CardRepository
import ui.base.BaseViewModel

class MoreViewModel(repository: CardRepository) : BaseViewModel(repository) {

    /**
     * Declared before init, so it is already assigned when the launched block reads it.
     */
    val user: LiveData<User> = repository.user

    init {
        // Load the user only when it is not cached yet
        launch {
            if(user.value == null) repository.initUser()
        }
    }

}
