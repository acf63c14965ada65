/*
 * Holds the dialog's state: facilities, the built message rows, a live theme map, and the
 * selection indices and cached themes copied from the support repository.
 */
package ui.dialogs.infoOfMessage

import androidx.lifecycle.MutableLiveData
import com.cyrafen.krona.domain.model.InfoOfMessage
import ui.base.BaseViewModel
import repository.MainRepository
import repository.SupportRepository

/**
 * ViewModel for [InfoOfMessageDialog].
 */
class InfoOfMessageViewModel constructor(
    mainRepository: MainRepository,
    val repository: SupportRepository
) : BaseViewModel(mainRepository) {

    val facilities = mainRepository.getFacilities()

    var messages: List<InfoOfMessage> = emptyList()

    val themeLiveData = MutableLiveData<Map<String, String>>()

    var selectedThemeId = repository.selectedFacilityId

    var selectedCategoryId = repository.selectedCategoryId

    var themes = repository.theme

    /**
     * Property initializers run before this block, so the values above are copied before clear()
     * is called.
     */
    init {
        repository.clear()
    }
}
