/*
 * Exposes the repository's device list as LiveData and starts loading it as soon as the view model
 * is created.
 */
package ui.push

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.Device
import repository.CardRepository
import ui.base.BaseViewModel

class PushViewModel(
    val repository: CardRepository
) : BaseViewModel(repository) {

    val devices: LiveData<List<Device>> = repository.devices

    init {
        launch {
            repository.getDevices()
        }
    }
}
