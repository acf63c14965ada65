/*
 * Runs a camera video export: it marks exporting as running, loads the camera's player, and asks
 * the repository to export the time range. It then polls the export's status every five seconds
 * until it ends. A running flag and a final result are both published as LiveData and updated on
 * every failure and terminal status. The player sits in a lateinit field, so it must be loaded
 * before the export or polling reads its id and token. A ready export is handed to the file
 * downloader as an mp4.
 */
package videoexport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.input.FileDownloader
import com.cyrafen.krona.domain.model.CameraPlayer
import com.cyrafen.krona.domain.model.ExportVideoResult
import com.cyrafen.krona.domain.model.ExportVideoStatus
import com.cyrafen.krona.video.VideoSourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import repository.CameraRepository
import ui.base.SingleEventLiveData

internal class DownloadVideoUseCaseImpl(
    cameraRepository: CameraRepository,
    downloader: FileDownloader
) : ExportVideoUseCase {

    private val cameraRepository: CameraRepository = cameraRepository

    private val downloader: FileDownloader = downloader

    private lateinit var cameraPlayer: CameraPlayer

    private val exportingLiveData = MutableLiveData(false)
    private val exportResultLiveData = SingleEventLiveData<ExportVideoResult>()

    override fun getExportingState(): LiveData<Boolean> = exportingLiveData

    override fun getExportResult(): LiveData<ExportVideoResult> = exportResultLiveData

    override suspend fun downloadVideo(cameraId: Int, startTime: Long, endTime: Long) {
        // LiveData's setValue must run on the main thread. Setting the flag synchronously makes it
        // read true by the time polling checks it; otherwise polling would return at once.
        withContext(Dispatchers.Main) { exportingLiveData.value = true }
        getCameraPlayer(cameraId)
        exportVideo(startTime, endTime)
    }

    private suspend fun exportVideo(
        startTime: Long,
        endTime: Long
    ) {
        val exportedVideo = cameraRepository.exportVideo(
            startTime,
            endTime,
            cameraPlayer.id,
            cameraPlayer.accessToken
        )

        // postError never returns. Past this check, exportedVideo is known to be non-null and
        // successful, so the id below is read without a null check.
        if (exportedVideo == null || !exportedVideo.success) {
            postError(exportedVideo?.code)
        }

        startExportedVideoPooling(exportedVideo.id)
    }

    private suspend fun getCameraPlayer(cameraId: Int) {
        val cameraPlayer = cameraRepository.getCameraPlayer(cameraId)
        if (cameraPlayer == null) {
            postError(VideoSourceType.UNKNOWN)
        }

        this.cameraPlayer = cameraPlayer
    }

private suspend fun startExportedVideoPooling(videoId: String) {
    val exportingState = exportingLiveData.value
    if (exportingState != true) {
        return
    }

    // The first status query happens five seconds after the export request, and each later one
    // another five seconds on. For example, an export that first reports READY on the third query
    // is seen about fifteen seconds in.
    delay(5000)

    var video = cameraRepository.getExportedVideo(
        videoId,
        cameraPlayer.accessToken
    )

    var result: ExportVideoResult? = null
    while (true) {
        if (video == null ||
            !video.success) {
            postError(video?.code)
        }

        when (video.status) {
            ExportVideoStatus.IN_QUEUE,
            ExportVideoStatus.IN_PROGRESS -> {
                // Do nothing
            }

            ExportVideoStatus.READY -> result =
                ExportVideoResult.Success

            ExportVideoStatus.NO_VIDEO_IN_INTERVAL -> result =
                ExportVideoResult.Error(VideoSourceType.EMPTY_INTERVAL)

            ExportVideoStatus.SERVER_OFFLINE -> result =
                ExportVideoResult.Error(VideoSourceType.SERVER_OFFLINE)

            else -> result = ExportVideoResult.Error(VideoSourceType.UNKNOWN)
        }

        // postValue hands the update to the main thread, so exportingLiveData.value may still read
        // true right afterward. The break below therefore also tests result directly.
        if (result != null) {
            exportingLiveData.postValue(false)
            exportResultLiveData.postValue(result)
        }

        // Stop polling once there is a result or exporting was switched off
        if (result != null || exportingLiveData.value != true) {
            break
        }

        delay(5000)
        video = cameraRepository.getExportedVideo(
            videoId,
            cameraPlayer.accessToken
        )
    }

    // A ready export's file is downloaded, with the player's token (a failed one has no URL).
    video?.takeIf { result == ExportVideoResult.Success }?.let {
        // Start file downloading

        downloader.enqueueDownload(it.videoUrl,
            "video/mp4",
            cameraPlayer.accessToken)
    }
}

    /**
     * Every failure path clears the running flag and posts an error result, using UNKNOWN when no
     * type is given. It then throws, which ends the whole downloadVideo call with an
     * IllegalStateException.
     */
    private fun postError(error: VideoSourceType?): Nothing {
        exportingLiveData.postValue(false)
        exportResultLiveData.postValue(ExportVideoResult.Error(error ?: VideoSourceType.UNKNOWN))
        throw IllegalStateException((error?.description ?: VideoSourceType.UNKNOWN).toString())
    }
}
