package ui.push

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Device
import repository.CardRepository
import ui.base.BaseViewModel

class PushViewModel(
    override val repository: CardRepository
) : BaseViewModel(repository) {

    val devices: LiveData<List<Device>> = repository.observeDevices()

    init {
        // Refreshes on creation, so devices gets current data.
        launch {
            repository.refreshDevices()
        }
    }
}
