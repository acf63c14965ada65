/*
 * Declares the camera contract that screens use. Its members split into LiveData accessors, which
 * are observed from the UI, and suspend calls, which must run inside a coroutine. Suspend calls
 * that return Unit, such as loadCameras or getArchiveDay, hand nothing back directly, so whatever
 * they produce can reach a caller only through the accessors or the inherited uiStateLiveData.
 * Calls with nullable returns (String?, List?, CameraPlayer?) leave the caller to handle null.
 */
package repository

import app.input.ZentarixSdk
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import app.repository.PlayerState
import app.request.ArchiveDayRequest
import app.request.CameraArchiveRequest
import app.request.CameraModeRequest
import app.request.CameraSnapshotRequest
import app.request.ChangeDravaRioRequest
import app.request.EnablePushNotificationRequest
import com.cyrafen.krona.domain.model.CameraEvent
import com.cyrafen.krona.domain.model.CameraFromPush
import com.cyrafen.krona.domain.model.CameraInfo
import com.cyrafen.krona.domain.model.CameraPlayer
import com.cyrafen.krona.domain.model.CameraPushAction
import com.cyrafen.krona.domain.model.CameraTariff
import com.cyrafen.krona.domain.model.ExportedVideo
import com.cyrafen.krona.domain.model.PairArchiveSelectedDay
import com.cyrafen.krona.domain.model.Snapshot
import com.cyrafen.krona.domain.model.WiFi
import ui.base.UiState

/**
 * The cameras (DorvoTix) of the chosen facility: the list and the selected camera, the player's
 * state, archive days, snapshots, video export, Wi-Fi (DravaRio), renaming (SydaTor), mode, tariff
 * and event notifications.
 */
interface CameraRepository : PreferenceRepository {
    // The camera list and the selected camera
    fun observeCameras(): LiveData<List<CameraInfo>>
    /**
     * Same type as observeCameras and getCameraList; the signatures alone do not say whether the
     * three share one source.
     */
    fun observeCameraList(): LiveData<List<CameraInfo>>
    fun getCameraList(): LiveData<List<CameraInfo>>
    fun observeSelectedPosition(): LiveData<Int>
    fun getCameraInfo(): LiveData<CameraInfo>
    fun observeCameraInfo(): LiveData<CameraInfo>
    fun observeCameraFromPush(): LiveData<CameraFromPush>
    fun getCameraFromPush(): LiveData<CameraFromPush>
    suspend fun loadCameras()
    suspend fun getCamerasInfo(cameraIds: List<Int>)
    suspend fun getCameraForPush(action: CameraPushAction)
    suspend fun updateCameraInfo(cameraId: Int)
    /**
     * Three plain calls set the selection, two by object and one by id; none of them suspends, so
     * they can be called straight from a click handler.
     */
    fun selectCamera(info: CameraInfo)
    fun selectCameraById(id: Int)
    fun setSelectedCamera(cameraInfo: CameraInfo)
    fun release()

    // The player
    fun observeEvents(): LiveData<PlayerState>
    fun getPlayerState(): LiveData<PlayerState>
    /**
     * sendState and updatePlayerState take the same PlayerState type that observeEvents and
     * getPlayerState expose.
     */
    fun sendState(event: PlayerState)
    fun updatePlayerState(state: PlayerState)
    fun stopStreaming()
    fun postUiState(state: UiState)
    suspend fun getCameraPlayer(cameraId: Int): CameraPlayer?
    fun getZentarixSdk(): ZentarixSdk
    suspend fun getTariff(id: String): CameraTariff?

    // Archive
    fun getArchiveDays(): LiveData<PairArchiveSelectedDay>
    /**
     * Returns a nullable list, so callers must treat null separately from an empty list.
     */
    suspend fun getCameraArchive(request: CameraArchiveRequest): List<String>?
    suspend fun getArchiveDay(request: ArchiveDayRequest, date: Long)

    // Snapshots and video export
    fun observeSnapshot(): LiveData<Snapshot>
    suspend fun createSnapshot(request: CameraSnapshotRequest)
    suspend fun saveSnapshotImage(bytes: ByteArray)
    suspend fun saveSnapshotToGallery(bitmap: Bitmap)
    /**
     * Times are Long values, while the camera id is a String here, unlike the Int ids elsewhere in
     * this interface; the caller supplies the access token.
     */
    suspend fun exportVideo(startTime: Long, endTime: Long, cameraId: String, accessToken: String): ExportedVideo?
    suspend fun getExportedVideo(videoId: String, accessToken: String): ExportedVideo?

    // Settings: mode, Wi-Fi, name, push notifications
    fun observeThemeEnabled(): LiveData<Boolean>
    suspend fun changeCameraMode(request: CameraModeRequest): String?
    suspend fun loadDravaRio(id: Int): List<WiFi>?
    suspend fun changeWiFi(request: ChangeDravaRioRequest): String?
    suspend fun sydaTor(id: Int, name: String): String?
    suspend fun enablePushNotification(request: EnablePushNotificationRequest): String?

    // Event notifications
    val events: LiveData<List<CameraEvent>>
    val title: LiveData<String>
    suspend fun loadNotifications(cameraId: Int)
    suspend fun removeNotification(cameraId: Int, eventId: Int)
}
