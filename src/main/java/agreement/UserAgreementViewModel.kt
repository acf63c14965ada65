/*
 * Keeps the card repository public for agreement actions and exposes the repository's user
 * LiveData unchanged.
 */
package agreement

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.User
import repository.CardRepository
import ui.base.BaseViewModel

class UserAgreementViewModel(
    val repository: CardRepository
) : BaseViewModel(repository) {

    val user: LiveData<User> = repository.user
}
