package support

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Region
import repository.SupportRepository
import ui.base.BaseViewModel

/**
 * The support hub: the support contacts by region. The repository keeps the loaded list, so the
 * request is made only while it has none.
 */
class SupportViewModel(private val repository: SupportRepository) : BaseViewModel(repository) {
    val regions: LiveData<List<Region>> = repository.regions

    init {
        launch { repository.getRegions() }
    }
}
