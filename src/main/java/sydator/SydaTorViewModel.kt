/*
 * View model for renaming a camera: sydaTor wraps the repository call in a loading flag and posts
 * its string result as a one-shot event, while camera info is exposed straight from the
 * repository.
 */
package sydator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrafen.krona.domain.model.CameraInfo
import repository.CameraRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class SydaTorViewModel(
    val repository: CameraRepository
) : BaseViewModel(repository) {

    /**
     * Camera to rename, read by the rename click listener; stays 0 until assigned.
     */
    var cameraId: Int = 0
    val renameResult = SingleEventLiveData<String>()
    val renameLoading = MutableLiveData<Boolean>()
    val cameraInfo: LiveData<CameraInfo> = repository.getCameraInfo()
    fun sydaTor(id: Int, name: String) {
        launch {
            renameLoading.value = true
            renameResult.value = repository.sydaTor(id, name)
            renameLoading.value = false
        }
    }

    fun updateCamerasInfo(index: Int) {
        launch { updateCamerasInfoCoroutine(this@SydaTorViewModel, index) }
    }
}
