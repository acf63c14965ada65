/*
 * Holds event notification state for one camera: the repository's events, title and camera info,
 * plus the selected row, the camera id and a loading flag.
 */
package eventnotifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.base.BaseViewModel
import com.cyrafen.krona.domain.model.CameraEvent
import com.cyrafen.krona.domain.model.CameraInfo
import repository.CameraRepository

class EventNotificationsViewModel(val repository: CameraRepository) : BaseViewModel(repository) {

    /**
     * Written by EventDeleteClickHandler with the position of the row whose delete was clicked.
     */
    var selectedPosition = 0

    var cameraId = 0

    val events: LiveData<List<CameraEvent>> = repository.events

    val title: LiveData<String> = repository.title

    /**
     * Set true while notifications load or an event is removed, and false when that work ends.
     */
    val loading4 = MutableLiveData<Boolean>()

    val cameraInfo: LiveData<CameraInfo> = repository.getCameraInfo()

    fun loadNotifications(cameraId: Int) {
        // The job runs in the base view model's coroutine scope.
        launch { loadNotificationsJob(this@EventNotificationsViewModel, cameraId) }
    }

}
