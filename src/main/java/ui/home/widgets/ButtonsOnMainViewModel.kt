/*
 * Exposes the repository's facility controls as LiveData and writes each edited control back
 * through saveControl.
 */
package ui.home.widgets

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.domain.model.FacilityInfo
import repository.MainRepository
import ui.base.BaseViewModel

class ButtonsOnMainViewModel(
    repository: MainRepository
) : BaseViewModel(repository) {
    val repository = repository

    val controls: LiveData<List<FacilityControls>> =
        repository.getControls()

    /**
     * This is read once at construction, so it is a snapshot that stays null if the LiveData had
     * no value yet.
     */
    val facilityInfo: FacilityInfo? =
        repository.getFacilityInfo().value

    fun updateControl(item: FacilityControls) {
        repository.saveControl(item)
    }
}
