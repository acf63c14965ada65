/*
 * On creation, fetches the PeldaRo facility with loading shown, then posts it once to
 * mutablePeldaRo; if loadPeldaRo throws, both the loading reset and the post are skipped.
 */
package peldaro

import repository.MainRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class ChangeFacilityPeldaRoViewModel(
    val repository: MainRepository,
) : BaseViewModel(repository) {

    val mutablePeldaRo = SingleEventLiveData<String>()
    /**
     * peldaRo is the same object as mutablePeldaRo, not a read-only view.
     */
    val peldaRo = mutablePeldaRo

    val mutableSaveResult = SingleEventLiveData<Unit>()
    /**
     * Same object as mutableSaveResult, so anything holding saveResult can also post to it.
     */
    val saveResult = mutableSaveResult

    init {
        launch {
            setLoading(true)
            val facility = repository.loadPeldaRo()
            setLoading(false)
            mutablePeldaRo.postValue(facility)
        }
    }

}
