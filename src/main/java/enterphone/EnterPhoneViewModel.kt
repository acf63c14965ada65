/*
 * View model for phone entry that exposes the repository's phones and error message to the screen.
 */
package enterphone

import androidx.lifecycle.LiveData
import ui.base.BaseViewModel
import com.cyrafen.krona.domain.model.Phone
import repository.AddContractRepository

class EnterPhoneViewModel(val repository: AddContractRepository) : BaseViewModel(repository) {

    /**
     * Reads the repository's current value once, when the view model is built, so later updates to
     * it do not show up here.
     */
    val phones = repository.phones.value as List<Phone>?

    val message: LiveData<String> = repository.error
}
