/*
 * Exposes the repository's facility info and saves a new name inside launch, with loading set
 * around the call, then fires a one-shot event.
 */
package app.facility.ui

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.FacilityInfo
import repository.MainRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class ChangeFacilityNameViewModel(
  private val repository: MainRepository
) : BaseViewModel(
  repository = repository
) {


  val facilityInfo: LiveData<FacilityInfo> = repository.facilityInfo()

  private val saveRequest: SingleEventLiveData<Unit> = SingleEventLiveData()

  val saveResult: SingleEventLiveData<Unit> = saveRequest

  fun saveFacilityName(facilityName: String?) {
    launch {
      setLoading(true)
      // A null name is sent to the repository as an empty string.
      repository.changeFacilityName(facilityName = facilityName.orEmpty())
      setLoading(false)
      saveRequest.value = Unit
    }
  }
}
