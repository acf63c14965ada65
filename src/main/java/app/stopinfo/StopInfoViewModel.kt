/*
 * Holds the stop-info screen state: the reason list, a one-shot error channel that the add and
 * edit tasks fill, and the reason the user has selected.
 */
package app.stopinfo

import com.cyrafen.krona.domain.model.FrozenInfo
import com.cyrafen.krona.domain.model.Reason
import repository.MainRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class StopInfoViewModel(val repository: MainRepository) : BaseViewModel(repository) {

    val reasons: List<Reason>?
    val mutableError = SingleEventLiveData<String>()
    val error = mutableError
    var selectedReason: Reason? = null

    init {
        // The reasons are read once from the repository's current value; if that value is still
        // null at construction, reasons stays null for this view model's whole life.
        reasons = (repository.getFrozenInfo().value as FrozenInfo?)?.reasons
    }
}
