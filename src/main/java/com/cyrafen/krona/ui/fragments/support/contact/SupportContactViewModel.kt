package com.cyrafen.krona.ui.fragments.support.contact

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Region
import repository.SupportRepository
import ui.base.BaseViewModel

/**
 * Support phones by city. The repository keeps the loaded list, so the request is made only while
 * it has none.
 */
class SupportContactViewModel(private val repository: SupportRepository) : BaseViewModel(repository) {
    val regions: LiveData<List<Region>> = repository.regions

    init {
        launch { repository.getRegions() }
    }
}
