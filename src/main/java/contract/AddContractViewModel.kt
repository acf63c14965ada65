package contract

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Phone
import repository.AddContractRepository
import ui.base.BaseViewModel

class AddContractViewModel(
    private val repository: AddContractRepository
) : BaseViewModel(repository) {

    val phones: LiveData<List<Phone>> = repository.getPhones()

    /**
     * Callers get no result back; fetched phones reach observers through the phones LiveData.
     */
    fun loadPhones(phone: String) {
        launchCoroutine {
            setLoading(true)
            repository.fetchPhones(phone)
        }
    }
}
