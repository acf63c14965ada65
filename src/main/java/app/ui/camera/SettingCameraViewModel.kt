/*
 * Holds the camera settings state: the id and mode copied from observed CameraInfo, the
 * repository's camera-info stream and a holder for reply messages.
 */
package app.ui.camera

import androidx.lifecycle.LiveData
import com.cyrafen.krona.domain.model.CameraInfo
import com.cyrafen.krona.domain.model.CameraMode
import repository.CameraRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

internal class SettingCameraViewModel(val repository: CameraRepository) : BaseViewModel(repository) {
    /**
     * Stays 0 until an observer assigns the real id.
     */
    var cameraId: Int = 0
    lateinit var cameraMode: CameraMode
    /**
     * Requested from the repository once, when the view model is constructed.
     */
    val cameraInfo: LiveData<CameraInfo> = repository.getCameraInfo()
    val messageEvents = SingleEventLiveData<String>()
}
