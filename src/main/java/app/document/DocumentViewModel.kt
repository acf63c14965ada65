package app.document

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Document
import repository.SupportRepository
import ui.base.BaseViewModel

/**
 * The documents list of the support section, loaded once the view model is built.
 */
class DocumentViewModel(private val repository: SupportRepository) : BaseViewModel(repository) {
    val documents: LiveData<List<Document>> = repository.documents

    init {
        launch { repository.getDocuments() }
    }
}
