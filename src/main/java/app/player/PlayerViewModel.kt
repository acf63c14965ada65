/*
 * Holds player screen state and turns user actions into repository and export use-case calls on
 * coroutines. cameraList and selectedIndex are plain properties written by the fragment and its
 * listeners. Each action that indexes cameraList needs selectedIndex set to a valid position
 * first, since it starts at -1. Events, export results, cameras from push, and tariffs are exposed
 * as LiveData.
 */
package app.player

import androidx.lifecycle.LiveData
import app.repository.PlayerState
import app.request.CameraSnapshotRequest
import com.cyrafen.krona.domain.model.CameraFromPush
import com.cyrafen.krona.domain.model.CameraInfo
import com.cyrafen.krona.domain.model.CameraTariff
import com.cyrafen.krona.domain.model.Cameras
import com.cyrafen.krona.domain.model.ExportVideoResult
import repository.CameraRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData
import util.combineLiveData
import util.toIntOrZero
import videoexport.ExportVideoUseCase

class PlayerViewModel(
    val repository: CameraRepository,
    val useCase: ExportVideoUseCase,
): BaseViewModel(repository) {

    /**
     * Pairs the selected position with the camera list. A null position becomes -1, so a null
     * position with three cameras gives Cameras(-1, list).
     */
    val cameras: LiveData<Cameras> = repository.observeSelectedPosition().combineLiveData(
        repository.observeCameraList()
    ) { position: Int?, list: List<CameraInfo>? ->
        Cameras(position ?: -1, list)
    }

    var snapshotEnabled: Boolean = false

    /**
     * Sends the event to the repository, then loads the selected camera's tariff. The tariff id
     * passes through toIntOrZero and back to a string. The coroutine reads
     * cameraList[selectedIndex] when it runs, not when it is launched.
     */
    fun dispatchEvent(event: PlayerState) {
        repository.sendState(event)
        launch {
            tariffMutable.value = repository.getTariff(
                cameraList[selectedIndex].tariffId.toIntOrZero().toString()
            )
        }
    }

    var cameraList: List<CameraInfo> = emptyList()
    var selectedIndex: Int = -1

    val exportResult: LiveData<ExportVideoResult> = useCase.getExportResult()
    var downloading: Boolean = false

    var recording: Boolean = false

    val snapshotAllowed: LiveData<Boolean> = useCase.getExportingState()

    val events: LiveData<PlayerState> = repository.observeEvents()

    val cameraFromPush: LiveData<CameraFromPush> = repository.observeCameraFromPush()

    val tariffMutable = SingleEventLiveData<CameraTariff>()
    /**
     * Same instance that dispatchEvent writes to.
     */
    val tariff: SingleEventLiveData<CameraTariff> = tariffMutable

    fun getCameraSnapshot() {
        launch {
            repository.createSnapshot(
                CameraSnapshotRequest(
                    cameraId = cameraList[selectedIndex].id
                )
            )
        }
    }

    /**
     * The start and finish values are passed unchanged, together with the id of the selected
     * camera.
     */
    fun downloadVideo(start: Long, finish: Long) {
        launch {
            useCase.downloadVideo(cameraList[selectedIndex].id, start, finish)
        }
    }
}
