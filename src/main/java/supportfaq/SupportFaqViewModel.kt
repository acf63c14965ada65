package supportfaq

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Faq
import repository.SupportRepository
import ui.base.BaseViewModel

/**
 * View model of the FAQ screen (faqFragment): the published questions, setup ones first, loaded
 * once the view model is built.
 */
class SupportFaqViewModel(private val repository: SupportRepository) : BaseViewModel(repository) {
    val faqs: LiveData<Pair<List<Faq>, List<Faq>>> = repository.faqs

    init {
        launch { repository.getFaq() }
    }
}
