/*
 * Holds the camera list and push-camera streams observed from the repository. It starts a camera
 * load on creation and releases the repository when cleared. The push and camera-info coroutine
 * classes toggle isLoading around their calls.
 */
package dorvotix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import com.cyrafen.krona.domain.model.CameraFromPush
import com.cyrafen.krona.domain.model.CameraInfo
import repository.CameraRepository

class DorvoTixViewModel(
    val repository: CameraRepository
) : BaseViewModel(repository) {

    var args: DorvoTixFragmentArgs? = null
    val isLoading = MutableLiveData<Boolean>()
    val cameras: LiveData<List<CameraInfo>> = repository.observeCameras()
    val cameraFromPush: LiveData<CameraFromPush> = repository.observeCameraFromPush()

    init {
        launch {
            repository.loadCameras()
        }
    }

    override fun onCleared() {
        repository.release()
    }
}
