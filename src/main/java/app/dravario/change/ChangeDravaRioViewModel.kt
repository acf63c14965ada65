/*
 * Holds the loading flag and result string the change screen observes, and starts the change in a
 * coroutine through launch.
 */
package app.dravario.change

import androidx.lifecycle.MutableLiveData
import app.request.ChangeDravaRioRequest
import repository.CameraRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class ChangeDravaRioViewModel(val repository: CameraRepository) : BaseViewModel(repository) {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    val wifiResult: SingleEventLiveData<String> = SingleEventLiveData()

    fun goChangeDravaRioCoroutine(request: ChangeDravaRioRequest) {
        // Passes this view model so the top-level function can write its two LiveData fields.
        launch { changeDravaRio(this@ChangeDravaRioViewModel, request) }
    }
}
