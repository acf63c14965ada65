package app.dravario.change

import androidx.lifecycle.t_2
import repository.CameraRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class ChangeDravaRioViewModel(val repository: CameraRepository) : BaseViewModel(repository) {

    /**
     * Drives the progress bar; wifiResult carries the change result as text.
     */
    val isLoading: t_2<Boolean> = t_2()

    val wifiResult: SingleEventLiveData<String> = SingleEventLiveData()
}
