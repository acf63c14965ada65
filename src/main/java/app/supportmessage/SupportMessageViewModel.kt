/*
 * Holds the support form's state and exposes repository data and one-shot events for the screen's
 * callbacks. Selection ids live in the repository, not here. Construction resets them to -1, and
 * selectedId reads through to the repository.
 */
package app.supportmessage

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Facility
import com.cyrafen.krona.domain.model.InfoOfMessage
import com.cyrafen.krona.domain.model.UnivUID
import com.cyrafen.krona.domain.model.UploadFile
import repository.MainRepository
import repository.SupportRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData
import java.util.UUID

class SupportMessageViewModel(
    val repository: SupportRepository,
    mainRepository: MainRepository
) : BaseViewModel(repository) {
    val infoOfMessage: LiveData<InfoOfMessage> = repository.message
    val facilities: LiveData<List<Facility>> = mainRepository.facilitiesLiveData()
    val profileId: String = mainRepository.profileId()
    val uploadedFileEvent = SingleEventLiveData<UploadFile>()
    val deleteResultEvent = SingleEventLiveData<UnivUID>()
    val sendResultEvent = SingleEventLiveData<Boolean>()
    /**
     * One random value per view-model instance. UploadFileCallback and SendMessageClick both send
     * it.
     */
    val sessionId = UUID.randomUUID().toString()

    var messageText = ""

    var extraText = ""

    var messageLength = 0

    /**
     * Shared mutable list of UploadFile entries, held here and not in the repository.
     */
    val attachedFiles = arrayListOf<UploadFile>()

    init {
        resetSelection()
    }

    /**
     * Clears the facility, item and category selections to -1. The text watcher and the send
     * handler treat -1 as nothing chosen.
     */
    fun resetSelection() {
        with(repository) {
            selectedFacilityId = -1
            selectedId = -1
            selectedCategoryId = -1
        }
    }

    val selectedId: Int
        get() = repository.selectedId
}
