/*
 * Exposes the repository's phone list as LiveData and asks the repository to fetch phones for a
 * given number inside launch. validateInput gates that request on non-blank contract text.
 */
package contract

import androidx.lifecycle.LiveData
import com.cyrafen.krona.databinding.FragmentAddContractBinding
import com.cyrafen.krona.domain.model.Phone
import repository.AddContractRepository
import ui.base.BaseViewModel

class AddContractViewModel(
    private val repository: AddContractRepository
) : BaseViewModel(repository) {

    val phones: LiveData<List<Phone>> = repository.phones

    fun loadPhones(phone: String) {
        // The result is not returned here; observers receive it through phones, and loading is
        // switched on before the request starts.
        launch {
            setLoading(true)
            repository.getPhones(phone)
        }
    }

    /**
     * The phones are asked for only with a contract number typed in.
     */
    fun validateInput(binding: FragmentAddContractBinding): Boolean =
        binding.inputContractView.text.toString().isNotBlank()
}
