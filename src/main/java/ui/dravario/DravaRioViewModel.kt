/*
 * Holds the DravaRio screen state: camera info and theme come straight from the repository as
 * LiveData, while wifiItems is filled only when goCamerasWiFiCoroutine runs getDravaRio in launch.
 */
package ui.dravario

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyrafen.krona.domain.model.CameraInfo
import com.cyrafen.krona.domain.model.ItemWiFi
import repository.CameraRepository
import ui.base.BaseViewModel

class DravaRioViewModel(
    val repository: CameraRepository
) : BaseViewModel(repository) {

    /**
     * Copied into every item that getDravaRio builds.
     */
    var filter: String = ""

    /**
     * WiFiItemClickHandler reads this when it navigates, and it stays 0 until assigned.
     */
    var cameraId = 0

    val cameraInfo: LiveData<CameraInfo> = repository.observeCameraInfo()
    val themeEnabled: LiveData<Boolean> = repository.observeThemeEnabled()

    val wifiItems = MutableLiveData<List<ItemWiFi>>()

    fun goCamerasWiFiCoroutine(id: Int) {
        launch { getDravaRio(id) }
    }
}
