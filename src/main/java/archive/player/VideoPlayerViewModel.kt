/*
 * Holds the shared state of the player screen: LiveData streams from the repository, event holders
 * for the selected player and timeline state, and mutable fields that pages and callbacks read and
 * write directly. hasArchiveRecords launches getPlayerData, which fills selectedPlayer and
 * publishes it through cameraPlayerLiveData. CamerasCallListener later applies camera rotation to
 * videoPlayer. Timeline state can be reported from any thread through setTimelineState.
 */
package archive.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.input.ZentarixSdk
import app.repository.PlayerState
import com.zentarix.sdk.player.IVideoPlayer
import com.cyrafen.krona.domain.model.CameraFromPush
import com.cyrafen.krona.domain.model.CameraInfo
import com.cyrafen.krona.domain.model.CameraPlayer
import com.cyrafen.krona.domain.model.PairArchiveSelectedDay
import repository.CameraRepository
import ui.base.BaseViewModel
import ui.base.SingleEventLiveData

class VideoPlayerViewModel(val repository: CameraRepository) : BaseViewModel(repository) {

    enum class TimelineState {
        STATE_TMLN_PROGRESS,
        STATE_TMLN_ERR,
        STATE_TMLN_READY,
        STATE_TMLN_EMPTY
    }

    val cameraListLiveData: LiveData<List<CameraInfo>> = repository.getCameraList()
    val stateLiveData: LiveData<PlayerState> = repository.getPlayerState()
    val playerController: ZentarixSdk = repository.getZentarixSdk()
    val archiveDayLiveData: LiveData<PairArchiveSelectedDay> = repository.getArchiveDays()
    val cameraFromPushLiveData: LiveData<CameraFromPush> = repository.getCameraFromPush()

    /**
     * Set by getPlayerData after the player is fetched, and it can carry null.
     */
    val cameraPlayerLiveData = SingleEventLiveData<CameraPlayer?>()
    /**
     * Set true at the start of getPlayerData and false at its end, always with .value, so only on
     * the main thread.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val timelineStateLiveData = SingleEventLiveData<TimelineState>()

    /**
     * getPlayerData writes this before posting it, so observers of cameraPlayerLiveData can read
     * it directly.
     */
    var selectedPlayer: CameraPlayer? = null
    var selectedCamera: CameraInfo? = null
    var streamId: String? = null
    var archiveDate: String? = null
    var timezone: String? = null
    var timelineZoom: Int = 0
    var dayIndex: Int = 0
    var isPlaying = false
    /**
     * Stays null until a player is attached, and CamerasCallListener skips rotation while it is
     * null.
     */
    var videoPlayer: IVideoPlayer? = null
    var pendingCamera: CameraInfo? = null
    var isFullscreen = false
    var streamStarted = false

    var playbackSpeed = 0f
    var startTime: Long = 0
    var endTime: Long = 0
    var position: Long = 0
    var duration: Long = 0
    var lastTick: Long = 0

    var bufferStart: Long = 0
    var bufferEnd: Long = 0
    var lastPlayedTime: Long = -1
    var lastSeekTime: Long = -1
    var lastUpdateTime: Long = -1

    var playbackRate = 1

    var cameras: List<CameraInfo> = emptyList()

    /**
     * Posted: the timeline reports from its update timer's and the network's threads.
     */
    fun setTimelineState(state: TimelineState) {
        timelineStateLiveData.postValue(state)
    }

    /**
     * Loads the camera's player data (token and stream ids); its arrival starts live or archive
     * playback in the page.
     */
    fun hasArchiveRecords(cameraId: Int) {
        launch { getPlayerData(cameraId) }
    }
}
