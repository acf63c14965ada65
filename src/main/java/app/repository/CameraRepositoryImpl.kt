package app.repository

import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.dto.CameraPlayerDto
import api.dto.ExportedVideoDto
import api.dto.toCameraInfo
import api.dto.toCameraTariff
import api.dto.toExportedVideo
import api.dto.toWiFi
import app.cache.DataStore
import app.input.FileUtils
import app.input.ZentarixSdk
import app.mapper.toArchiveSelectedDay
import app.mapper.toCameraEvent
import app.mapper.toCameraPlayer
import app.network.ObjectApi
import app.network.VideoApi
import app.request.ArchiveDayRequest
import app.request.CameraArchiveRequest
import app.request.CameraIdRequest
import app.request.CameraModeRequest
import app.request.CameraSnapshotRequest
import app.request.CamerasInfoRequest
import app.request.ChangeDravaRioRequest
import app.request.EnablePushNotificationRequest
import app.request.ExportVideoRequest
import app.request.ObjectIdRequest
import app.request.RemoveCameraEvent
import app.request.SydaTorRequest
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.CameraRepository
import ui.base.SingleEventLiveData
import ui.base.UiState
import util.formatDate
import java.io.File

/**
 * The chosen facility's cameras on VideoApi (their ids come from ObjectApi), the selected one and
 * the player's state. Video export goes to the video cloud with the player's token.
 */
class CameraRepositoryImpl(
    private val context: Context,
    private val api: VideoApi,
    private val objectApi: ObjectApi,
    dataStore: DataStore
) : BaseRepository(dataStore), CameraRepository {

    private var cameraIds: List<Int> = emptyList()
    private val cameras = MutableLiveData<List<CameraInfo>>()
    private val selectedPosition = MutableLiveData<Int>()
    private val selectedCamera = MutableLiveData<CameraInfo>()
    private val cameraFromPush = SingleEventLiveData<CameraFromPush>()
    /** The same push for the player's page: a single event reaches one observer, so the camera list and the page each get their own. */
    private val cameraFromPushToPlay = SingleEventLiveData<CameraFromPush>()
    private val playerState = SingleEventLiveData<PlayerState>()
    private val archiveDays = MutableLiveData<PairArchiveSelectedDay>()
    private val snapshot = SingleEventLiveData<Snapshot>()
    /** Once per load of the Wi-Fi list: true when the camera's networks could not be loaded, and the list closes. */
    private val themeEnabled = SingleEventLiveData<Boolean>()
    override val events = MutableLiveData<List<CameraEvent>>()
    override val title = SingleEventLiveData<String>()

    // The camera list and the selected camera

    override fun observeCameras(): LiveData<List<CameraInfo>> = cameras

    override fun observeCameraList(): LiveData<List<CameraInfo>> = cameras

    override fun getCameraList(): LiveData<List<CameraInfo>> = cameras

    override fun observeSelectedPosition(): LiveData<Int> = selectedPosition

    override fun getCameraInfo(): LiveData<CameraInfo> = selectedCamera

    override fun observeCameraInfo(): LiveData<CameraInfo> = selectedCamera

    override fun observeCameraFromPush(): LiveData<CameraFromPush> = cameraFromPush

    override fun getCameraFromPush(): LiveData<CameraFromPush> = cameraFromPushToPlay

    /** The chosen facility's cameras: their ids first, then their details. */
    override suspend fun loadCameras() {
        val facilityId = getValue(intPreferencesKey("ACTUAL_FACILITY")) ?: 0
        val ids = request(Any::class.java, { objectApi.createCamera(ObjectIdRequest(facilityId)) }) { body ->
            body.result.orEmpty().mapNotNull { it?.toIntOrNull() }
        } ?: return
        getCamerasInfo(ids)
    }

    /** The camera list comes before any player: the video-cloud SDK and its VLC player are set up here. */
    override suspend fun getCamerasInfo(cameraIds: List<Int>) {
        if (zentarixSdk.networkSdk == null) zentarixSdk.initZentarixNetworkSdk()
        this.cameraIds = cameraIds
        request(Any::class.java, { api.getCamerasInfo(CamerasInfoRequest(cameraIds)) }) { list ->
            loaded = list.map { toCameraInfo(it) }
            cameras.postValue(loaded)
        }
    }

    /** The list as last loaded; the LiveData's value comes later, on the main thread. */
    private var loaded: List<CameraInfo> = emptyList()

    /**
     * A push names a camera: it is looked up (the list is loaded first if needed), or asked for by its id when the
     * stored facility's list doesn't hold it (no facility stored), and handed on.
     */
    override suspend fun getCameraForPush(action: CameraPushAction) {
        if (loaded.isEmpty()) loadCameras()
        if (loaded.none { it.id == action.cameraId }) getCamerasInfo(listOf(action.cameraId))
        loaded.find { it.id == action.cameraId }?.let {
            cameraFromPushToPlay.postValue(CameraFromPush(action, it))
            cameraFromPush.postValue(CameraFromPush(action, it))
        }
    }

    /** The list again (after a rename or a settings change), and the camera [cameraId] selected. */
    override suspend fun updateCameraInfo(cameraId: Int) {
        request(Any::class.java, { api.getCamerasInfo(CamerasInfoRequest(cameraIds)) }) { body ->
            val list = body.map { toCameraInfo(it) }
            cameras.postValue(list)
            list.find { it.id == cameraId }?.let { selectedCamera.postValue(it) }
        }
    }

    override fun selectCamera(info: CameraInfo) {
        selectedCamera.value = info
        selectedPosition.value = cameras.value.orEmpty().indexOfFirst { it.id == info.id }
    }

    override fun selectCameraById(id: Int) {
        cameras.value?.find { it.id == id }?.let { selectCamera(it) }
    }

    override fun setSelectedCamera(cameraInfo: CameraInfo) = selectCamera(cameraInfo)

    /** The camera list screen is gone: no camera is selected any more. */
    override fun release() {
        selectedPosition.value = -1
    }

    // The player

    override fun observeEvents(): LiveData<PlayerState> = playerState

    override fun getPlayerState(): LiveData<PlayerState> = playerState

    override fun sendState(event: PlayerState) = playerState.postValue(event)

    override fun updatePlayerState(state: PlayerState) = playerState.postValue(state)

    /** The player is closed: playback mode 3 (STOP). */
    override fun stopStreaming() = playerState.postValue(PlayerState.PlaybackState(3))

    override fun postUiState(state: UiState) = uiState.postValue(state)

    /** The video-cloud SDK; its network part and the VLC player are set up with the camera list (or the first player request). */
    private val zentarixSdk = ZentarixSdk(context, dataStore)

    override fun getZentarixSdk(): ZentarixSdk = zentarixSdk

    override suspend fun getCameraPlayer(cameraId: Int): CameraPlayer? {
        if (zentarixSdk.networkSdk == null) zentarixSdk.initZentarixNetworkSdk()
        return request(CameraPlayerDto::class.java, { api.getCameraPlayer(CameraIdRequest(cameraId)) }) { it.toCameraPlayer() }
    }

    override suspend fun getTariff(id: String): CameraTariff? =
        request(Any::class.java, { api.getTariff(id) }) { toCameraTariff(it) }

    // Archive

    override fun getArchiveDays(): LiveData<PairArchiveSelectedDay> = archiveDays

    override suspend fun getCameraArchive(request: CameraArchiveRequest): List<String>? =
        request(Any::class.java, { api.getCameraArchive(request) }) { it.result.orEmpty() }

    /** The archive's records of one day; [date] is that day, handed on with them. */
    override suspend fun getArchiveDay(request: ArchiveDayRequest, date: Long) {
        request(Any::class.java, { api.getArchiveDay(request) }) { list ->
            archiveDays.postValue(PairArchiveSelectedDay(list.map { it.toArchiveSelectedDay() }, date))
        }
    }

    // Snapshots and video export

    override fun observeSnapshot(): LiveData<Snapshot> = snapshot

    /** The picture comes as base64; a failed request is posted as not loaded. */
    override suspend fun createSnapshot(request: CameraSnapshotRequest) {
        val image = request(Any::class.java, { api.createSnapshot(request) }) { it.result }
        snapshot.postValue(Snapshot((image != null).toString(), image))
    }

    /** The picture is kept in the app's own files until it is shared or saved. */
    override suspend fun saveSnapshotImage(bytes: ByteArray) {
        withContext(Dispatchers.IO) {
            File(with(FileUtils) { context.imagesDirectory }, "snapshot.jpg").writeBytes(bytes)
        }
    }

    override suspend fun saveSnapshotToGallery(bitmap: Bitmap) {
        withContext(Dispatchers.IO) {
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "snapshot_${System.currentTimeMillis()}", null)
        }
    }

    /** The export is asked of the video cloud for the camera "<server>:<camera>"; times in seconds, as the panel gives them. */
    override suspend fun exportVideo(startTime: Long, endTime: Long, cameraId: String, accessToken: String): ExportedVideo? =
        request(ExportedVideoDto::class.java, {
            api.exportVideo("$CLOUD/cameras/$cameraId/exports", accessToken, ExportVideoRequest(endTime, startTime))
        }) { toExportedVideo(it).copy(success = true) }

    override suspend fun getExportedVideo(videoId: String, accessToken: String): ExportedVideo? =
        request(ExportedVideoDto::class.java, { api.getExportedVideo("$CLOUD/exports/$videoId", accessToken) }) {
            toExportedVideo(it).copy(success = true)
        }

    // Settings: mode, Wi-Fi, name, push notifications

    override fun observeThemeEnabled(): LiveData<Boolean> = themeEnabled

    override suspend fun changeCameraMode(request: CameraModeRequest): String? =
        request(Any::class.java, { api.changeCameraMode(request) }) { it.success.orEmpty() }

    /** The networks the camera sees; a list that could not be loaded is told to close. */
    override suspend fun loadDravaRio(id: Int): List<WiFi>? {
        val networks = request(Any::class.java, { api.getWiFi(CameraIdRequest(id)) }) { body -> body.result.orEmpty().map { it.toWiFi() } }
        themeEnabled.postValue(networks == null)
        return networks
    }

    override suspend fun changeWiFi(request: ChangeDravaRioRequest): String? =
        request(Any::class.java, { api.changeWiFi(request) }) { it.success.orEmpty() }

    override suspend fun sydaTor(id: Int, name: String): String? =
        request(Any::class.java, { api.renameCamera(SydaTorRequest(id, name)) }) { it.success.orEmpty() }

    override suspend fun enablePushNotification(request: EnablePushNotificationRequest): String? =
        request(Any::class.java, { api.enablePushNotification(request) }) { it.result.orEmpty() }

    // Event notifications

    /** The camera's events, titled with its name. */
    override suspend fun loadNotifications(cameraId: Int) {
        cameras.value?.find { it.id == cameraId }?.let { title.postValue(it.name) }
        request(Any::class.java, { api.getCameraEvents(CameraIdRequest(cameraId)) }) { list ->
            // The first event of each day carries that day's header.
            events.postValue(list.map { it.toCameraEvent() }.also { day ->
                day.forEachIndexed { i, e -> e.needHeader = i == 0 || e.date?.formatDate(8) != day[i - 1].date?.formatDate(8) }
            })
        }
    }

    override suspend fun removeNotification(cameraId: Int, eventId: Int) {
        request(Any::class.java, { api.removeCameraEvent(RemoveCameraEvent(cameraId, eventId)) }) { title.postValue(it.success.orEmpty()) }
    }

    private companion object {
        /** The video cloud's API (the same host the cloud SDK is set up with). */
        val CLOUD get() = ZentarixSdk.apiUrl.removeSuffix("/")
    }
}
