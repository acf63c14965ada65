/*
 * Plays one camera's live or archive video in a VLC-backed player view and keeps a scrollable
 * timeline and a date label in step with it. LiveData observers in observeViewModel pick the
 * camera and set the archive date, zoom and stream id. They then call setPlaybackMode or
 * seekArchive, and both go through loadStream, which either builds a live URL or requests an
 * archive URL. Player callbacks write position and buffering data into view-model fields, and
 * positionTicker, started when buffering ends, reads them every 500 ms to move the timeline
 * slider. The view model holds all playback state between calls, and stopPlayer, onPause and
 * onDestroyView cancel the ticker and the player.
 */
package archive.player

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.input.ZentarixSdk
import app.repository.PlayerState
import app.viewbinding.ItemPlayerBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.VideoUrl
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCallState
import com.zentarix.sdk.network.networkcall.adopt
import com.zentarix.sdk.player.IVideoPlayer
import com.zentarix.sdk.player.vlc.ZentarixVlcPlayerSdk
import com.zentarix.sdk.ui.timeline.Timeline
import com.zentarix.sdk.ui.timeline.TimelineDelegate
import com.zentarix.sdk.ui.timeline.data.IArchiveRecord
import com.zentarix.sdk.ui.timeline.data.ICallable
import com.cyrafen.krona.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseViewModelFragment
import util.capitalize
import util.formatDate
import util.formatTimestamp
import util.dpToPx
import util.colorCompat
import util.getNavigationBarHeight
import util.getScreenSize
import util.getStatusBarHeight
import util.setOnDebouncedClickListener
import util.setVisibility
import util.toBooleanOrFalse
import util.toIntOrZero
import util.toLongOrZero

/**
 * Receives the player's completion, archive-position and buffering callbacks because initPlayer
 * registers this fragment on the player it creates.
 */
class ArchivePlayerFragment : BaseViewModelFragment<ItemPlayerBinding, VideoPlayerViewModel>(R.layout.item_player),
                              IVideoPlayer.IPlayerCompleteListener,
                              IVideoPlayer.IArchivePositionListener,
                              IVideoPlayer.IBufferingListener {

    override val binding by viewBinding(ItemPlayerBinding::bind)
    override val viewModel by viewModel<VideoPlayerViewModel>()

    /**
     * Runs positionTicker on the main thread. stopPlayer and onDestroyView clear every pending
     * message here, and that, or the ticker's own early return on reload, is what stops it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reposts itself every 500 ms once onBuffering starts it, and onBuffering removes any queued
     * copy before posting, so only one chain runs.
     */
    private val positionTicker: Runnable = Runnable {
        // Long.MIN_VALUE stands for no player; it skips the slider update below but the tick is
        // still rescheduled.
        val lastPos = viewModel.videoPlayer?.position ?: Long.MIN_VALUE

        var shouldUpdateTimeline = true
        val playbackRate = viewModel.playbackRate
        if (1 == playbackRate) {
            val elapsedTime = System.currentTimeMillis() - viewModel.startTime
            // loadStream and onStreamLoaded zero endTime, so the first tick after a live load
            // stores the lag between wall time since startTime and the player position as a
            // baseline. Example: 10000 ms elapsed at position 8000 gives endTime 2000.
            if (viewModel.endTime == 0L) {
                viewModel.endTime = elapsedTime - lastPos
            }
            else {
                // the live stream lags too far behind real time
                shouldUpdateTimeline = !(elapsedTime - lastPos > viewModel.endTime + 6000 ||
                    elapsedTime - lastPos > 18000)
            }
            // The flag only gates this reload check; the slider update below runs either way. With
            // baseline 2000, 30000 ms elapsed at position 21000 is a lag of 9000, over 2000 +
            // 6000, so the flag drops. Any lag over 18000 drops it whatever the baseline.
            if (!shouldUpdateTimeline) {
                val position = System.currentTimeMillis()
                val delta = position - viewModel.position
                // Reloads at most once per 25000 ms, measured against viewModel.position.
                // Returning skips the repost, and the ticker comes back only when onBuffering sees
                // buffering end for the new load.
                if (delta > 25000) {
                    viewModel.position = position
                    loadStream()
                    return@Runnable
                }
            }
        }

        if (lastPos != Long.MIN_VALUE) {
            // While not resumed the slider is left alone, but the tick keeps rescheduling.
            if (Lifecycle.State.RESUMED == lifecycle.currentState) {
                // Offsets the player position by duration (set by resetTimestamps or
                // onArchivePosition) minus the bufferStart total. Right after resetTimestamps(T),
                // bufferStart is 0, so position 3000 gives T + 3000.
                viewModel.lastTick = lastPos + viewModel.duration - viewModel.bufferStart
                binding.timeline.updateSliderTimestamp(viewModel.lastTick)
            }
        }
        mainHandler.postDelayed(positionTicker, 500)
    }

    /**
     * Only date changes, record selection and the three record-loading callbacks do anything; the
     * other callbacks are empty.
     */
    private val timelineListener = object : TimelineDelegate {

        override fun onDateChanged(newDate: Long) = updateDateLabel(newDate)

        override fun onDayChanged(day: Int) {}

        override fun onDateClicked() {}

        override fun onScaleChanged(scale: Double, userAction: Boolean) {}

        // Clearing lastSeekTime after the seek means onStart no longer finds lastUpdateTime equal
        // to a stored seek and takes another branch.
        override fun onArchiveRecordSelected(record: IArchiveRecord, index: Int, timestamp: Long, userAction: Boolean) {
            seekArchive(timestamp)
            viewModel.lastSeekTime = -1L
        }

        override fun onArchiveRecordNotFound(timestamp: Long) {}

        override fun onSliderDraw(position: Int) {}

        // Loading for today maps to STATE_TMLN_ERR and other days to STATE_TMLN_PROGRESS; only
        // PROGRESS shows the progress bar in the observer.
        override fun onArchiveRecordsLoadingStart(today: Boolean) {
            viewModel.setTimelineState(if (today) {
                            VideoPlayerViewModel.TimelineState.STATE_TMLN_ERR
                        } else {
                            VideoPlayerViewModel.TimelineState.STATE_TMLN_PROGRESS
                        })
        }

        override fun onArchiveRecordsLoadingError(today: Boolean, error: ICallable.ICallError) {
            viewModel.setTimelineState(VideoPlayerViewModel.TimelineState.STATE_TMLN_ERR)

        }

        // Success gives READY and failure EMPTY, and both hide the timeline progress bar.
        override fun onArchiveRecordsLoadingFinish(today: Boolean, success: Boolean) {
            viewModel.setTimelineState(if (success) VideoPlayerViewModel.TimelineState.STATE_TMLN_READY else VideoPlayerViewModel.TimelineState.STATE_TMLN_EMPTY)
        }

    }

    /**
     * initPlayer runs before applyLayout and before the listeners are set, since loadStream does
     * nothing while viewModel.videoPlayer is null.
     */
    override fun ItemPlayerBinding.bindView(view: View) {
        initTimeline(viewModel.archiveDate, viewModel.timelineZoom)
        initPlayer()
        activityViewModel.showPageAt(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, false)
        applyLayout(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)

        // The listener's argument is inverted: true gives the landscape layout, false the portrait
        // one.
        vlcPlayer.setOnFullScreenClickListener {
            applyLayout(!it)
        }

        // Asks the parent not to intercept this gesture, so an enclosing view does not take over a
        // drag on the timeline; returning false leaves the event to the timeline itself.
        timeline.setOnTouchListener { touchedView, _ ->
            touchedView.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
        dateView.setOnDebouncedClickListener(ShowArchiveDialogAction(this@ArchivePlayerFragment))
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // A null list becomes empty. The camera index comes from the keyPosition argument, and an
        // index past the end leaves selectedCamera null, which makes hasArchiveForCurrentCamera
        // false.
        viewModel.cameraListLiveData.observe(viewLifecycleOwner) { cameras ->
            viewModel.cameras = cameras ?: emptyList()
            viewModel.selectedCamera = viewModel.cameras.getOrNull(requireArguments().getInt("keyPosition"))
            viewModel.dayIndex = viewModel.selectedCamera?.id.toIntOrZero()

            viewModel.selectedCamera?.let {
                binding.vlcPlayer.setCameraInfo(it)
            }
        }

        // A push narrows the list to its one camera and sets both the record date and the seek
        // target to the push timestamp before seeking, so a later onStart takes its stored-seek
        // branch.
        viewModel.cameraFromPushLiveData.observe(viewLifecycleOwner) { cameraFromPush ->
            cameraFromPush?.let { push ->
                viewModel.cameras = listOf(push.cameraInfo)
                viewModel.selectedCamera = viewModel.cameras.getOrNull(0)
                viewModel.dayIndex = viewModel.selectedCamera?.id.toIntOrZero()

                binding.vlcPlayer.setCameraInfo(push.cameraInfo)
                val archiveTime = push.cameraPushAction.timestamp
                setArchiveTime(this, archiveTime, archiveTime)
                seekArchive(archiveTime)
            }
        }

        viewModel.cameraPlayerLiveData.observe(viewLifecycleOwner) { call ->
            call?.let {
                // resetPlayback runs before the new fields are stored, so whatever it stops or
                // starts still uses the previous stream id, date and zoom.
                resetPlayback()

                viewModel.streamId = it.accessToken
                // The id is split at the first colon: "x:7" gives archiveDate "x" and zoom 7. An
                // id without a colon becomes the whole archiveDate with "0" as the zoom text, and
                // a non-number zoom also gives 0. timezone keeps the full id.
                viewModel.archiveDate = it.id.substringBefore(":")
                viewModel.timezone = it.id
                viewModel.timelineZoom = it.id.substringAfter(":", "0").toIntOrNull().toIntOrZero()

                initTimeline(viewModel.archiveDate, viewModel.timelineZoom)

                val timestamp: Long
                // With no pending archive moment (-1) the stream goes live from now; otherwise
                // mode 2 starts and seekArchive below reloads at lastPlayedTime.
                if (viewModel.lastPlayedTime == -1L) {
                    setPlaybackMode(1)
                    timestamp = System.currentTimeMillis()
                }
                else {
                    timestamp = viewModel.lastPlayedTime
                    setPlaybackMode(2)
                    viewModel.lastSeekTime = -1L
                }

                updateDateLabel(timestamp)
                binding.timeline.onStart(timestamp)
                binding.vlcPlayer.resetState()

                if (viewModel.lastPlayedTime != -1L) {
                    seekArchive(viewModel.lastPlayedTime)
                }
            }

        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PlayerState.PositionSelectedPlayer -> {
                    // An out-of-range position gives a null pendingCamera, which counts as having
                    // no archive and matches selectedCamera only if that is null too.
                    viewModel.pendingCamera = viewModel.cameras.getOrNull(event.position)
                    val shouldLoad = isSameCamera(this)
                    if (shouldLoad) {
                        viewModel.hasArchiveRecords(viewModel.pendingCamera?.id.toIntOrZero())
                    }
                    val hasArchive = hasArchiveForCurrentCamera()
                    // Without an archive the label shows now and mode 3 is set, and loadStream
                    // loads no URL for mode 3.
                    if (!hasArchive) {
                        updateDateLabel(System.currentTimeMillis())
                        setPlaybackMode(3)
                        viewModel.repository.updatePlayerState(PlayerState.PlaybackState(3))
                    }
                }
                is PlayerState.Playback -> run {
                    if (hasArchiveForCurrentCamera()) {
                        val shouldStopStream = (viewModel.playbackRate == 1)
                        if (shouldStopStream) {
                            setPlaybackMode(3)
                            stopPlayer()
                        }
                        else {
                            binding.timeline.onStart(System.currentTimeMillis())
                            setPlaybackMode(1)
                            viewModel.lastPlayedTime = -1L
                            binding.vlcPlayer.resetState()
                        }
                    }

                }
                is PlayerState.PlaybackState -> {}

                is PlayerState.TouchEvent -> {}
            }
        }

        // States other than the four listed leave the progress bar as it is.
        viewModel.timelineStateLiveData.observe(viewLifecycleOwner) { state ->
            requireActivity().runOnUiThread {

                when (state) {
                    VideoPlayerViewModel.TimelineState.STATE_TMLN_PROGRESS -> {
                        binding.progBarTimeLine.visibility = View.VISIBLE
                    }
                    VideoPlayerViewModel.TimelineState.STATE_TMLN_READY,
                    VideoPlayerViewModel.TimelineState.STATE_TMLN_EMPTY,
                    VideoPlayerViewModel.TimelineState.STATE_TMLN_ERR -> {
                        binding.progBarTimeLine.visibility = View.GONE
                    }
                    else -> {}
                }
            }

        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            binding.vlcPlayer.setLoading(isLoading)
        }

        // Acts only when the pending and selected cameras share an id. The record date is the
        // event's selected day, and the seek target is its first record's start.
        viewModel.archiveDayLiveData.observe(viewLifecycleOwner) { archiveDays ->
            if (isSameCamera(this)) {
                // The day plays from its first record's start; a day without records gives 0.
                val selectedDay = archiveDays.archiveList
                    ?.firstOrNull()
                    ?.startTime

                val timestamp = selectedDay.toLongOrZero()
                setArchiveTime(this, archiveDays.selectedDay, timestamp)
                seekArchive(timestamp)
            }
        }

    }

    /**
     * Teardown order: clearHighlight failures are swallowed, and the page goes to portrait and
     * then locked. The player is disposed, and every queued tick is removed so positionTicker
     * cannot touch the binding afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        runCatching {
            binding.timeline.clearHighlight()
        }

        activityViewModel.showPageAt(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        activityViewModel.showPageAt(ActivityInfo.SCREEN_ORIENTATION_LOCKED)

        viewModel.videoPlayer?.dispose()
        binding.timeline.stopArchiveRecordsUpdates()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // For an online pending camera the stored archive moment is dropped, so the next
        // cameraPlayerLiveData event starts live; the stream stops either way.
        if (viewModel.pendingCamera?.online.toBooleanOrFalse()) {
            viewModel.lastPlayedTime = -1L
        }

        stopPlayer()
    }

    override fun onResume() {
        super.onResume()
        binding.timeline.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Nothing restarts unless the pending camera is online and matches the selected one.
        if (hasArchiveForCurrentCamera()) {
            binding.vlcPlayer.videoPlayer.player.startPlayback()
            // lastUpdateTime picks the resume path. -1 goes live from now. A value equal to
            // lastSeekTime means setArchiveTime's values still stand, so the stored moment is
            // replayed in archive mode. Anything else reloads at the previous rate. When both are
            // -1, the first branch wins.
            when (viewModel.lastUpdateTime) {
                -1L -> {
                    binding.timeline.onStart(System.currentTimeMillis())
                    setPlaybackMode(1)
                    binding.vlcPlayer.resetState()
                }
                viewModel.lastSeekTime -> {
                    binding.timeline.onStart(viewModel.lastUpdateTime)
                    binding.timeline.updateSliderTimestamp(viewModel.lastPlayedTime)

                    // Timeline has no public reset, so the private one is called reflectively
                    var reset: Method? = null
                    try {
                        // If reset is missing, reset stays null and the invoke below is skipped;
                        // every reflection error is only printed.
                        reset = Timeline::class.java.getDeclaredMethod("reset")
                        reset.isAccessible = true
                    }
                    catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                    }
                    try {
                        reset?.invoke(binding.timeline)
                    }
                    catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                    catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }
                    // setPlaybackMode(2) starts the archive URL request through loadStream before
                    // the current player is stopped and the loading indicator shown.
                    setPlaybackMode(2)
                    binding.vlcPlayer.resetState()
                    viewModel.videoPlayer?.stop()
                    binding.vlcPlayer.setLoading(true)
                }
                else -> {

                    setPlaybackMode(viewModel.playbackRate)
                    binding.vlcPlayer.resetState()
                    binding.vlcPlayer.setLoading(true)
                }
            }
            // Publishes the restored rate; this branch only runs when an archive exists, so no
            // fallback to 3 is needed here.
            viewModel.repository.updatePlayerState(PlayerState.PlaybackState(viewModel.playbackRate))
        }
    }

    private fun resetPlayback() {
        // Clearing lastSeekTime stops onStart from treating lastUpdateTime as a stored seek.
        viewModel.lastSeekTime = -1L
        // Only a live stream that was started is stopped. Otherwise, unless an archive moment waits
        // to be played (lastPlayedTime, a push's), the timeline and label move to now and live
        // playback starts.
        if (1 == viewModel.playbackRate && viewModel.streamStarted) {
            stopPlayer()
        }
        else if (viewModel.lastPlayedTime == -1L) {
            val now = System.currentTimeMillis()
            binding.timeline.onStart(now)
            updateDateLabel(now)
            setPlaybackMode(1)
        }
    }

    private fun initTimeline(currentArchiveDate: String?, currentTimelineZoom: Int) {
        // Rebinds the timeline with the controller's gateway, the archive date and zoom, and the
        // shared listener; it runs again on every cameraPlayerLiveData event.
        binding.timeline.init(viewModel.playerController.uiGateway,
                                  60000L,
                                  currentArchiveDate,
                                  currentTimelineZoom,
                                  timelineListener)
        val sliderColor = colorCompat(requireContext(), R.color.redButtonColor)
        val dateBackgroundColor = colorCompat(requireContext(), android.R.color.transparent)
        binding.timeline.setSliderColor(sliderColor)
        binding.timeline.setDateTextColor(colorCompat(requireContext(), android.R.color.transparent))
        binding.timeline.setScaleTextColor(colorCompat(requireContext(), R.color.timeline_scaletime))
        binding.timeline.setScaleColor(colorCompat(requireContext(), R.color.timeline_scale))
        binding.timeline.setHighlightColor(Color.CYAN)
        binding.timeline.setHighlightColor(colorCompat(requireContext(), R.color.timeline_highlight))
        binding.timeline.setDateBackgroundColor(dateBackgroundColor)
    }

    private fun initPlayer() {
        // Each bindView creates a new player on the view's surface and stores it in the view
        // model, replacing the previous one.
        viewModel.videoPlayer = ZentarixVlcPlayerSdk.getFactory().create(requireActivity(), binding.vlcPlayer.getPlayer)
        viewModel.videoPlayer?.setCompleteListener(this)
        viewModel.videoPlayer?.setArchivePositionListener(this)
        viewModel.videoPlayer?.setBufferingListener(this)
    }

    private fun applyLayout(configurationIsPortrait: Boolean) {
        val vlcPlayer = binding.vlcPlayer
        val displayMetrics = resources.displayMetrics
        val widthLayout = displayMetrics.widthPixels
        val heightLayout = displayMetrics.heightPixels

        // Portrait shows the date label and controls; landscape hides them and gives the player
        // the screen height.
        binding.dateView.setVisibility(if (configurationIsPortrait) View.VISIBLE else View.GONE)
        binding.controlLayout.setVisibility(if (configurationIsPortrait) View.VISIBLE else View.GONE)

        if (configurationIsPortrait) {
            vlcPlayer.layoutParams.height = requireContext().resources.getDimensionPixelSize(R.dimen.layout_player_height)

            binding.vlcPlayer.setFullscreenIcon(R.drawable.ic_open_fullscreen)
            // The portrait height is a fixed 240 dp, sent both to the player's sizes and to the
            // view's layout params.
            val portraitHeight = dpToPx(240)
            binding.vlcPlayer.videoPlayer.player.setSizes(widthLayout, portraitHeight, widthLayout, portraitHeight)
            val playerParams = vlcPlayer.layoutParams
            playerParams.height = portraitHeight
            vlcPlayer.layoutParams = playerParams
        }
        else {
            val navBarHeightFix = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

            vlcPlayer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

            binding.vlcPlayer.setFullscreenIcon(R.drawable.ic_close_fullscreen)

            // On API 30 and up the height is the screen size plus the navigation bar; below that
            // it is the display height minus the status bar.
            val landscapeScreenHeight = if (navBarHeightFix) {
                requireContext().getScreenSize().y + requireContext().getNavigationBarHeight()
            } else {
                heightLayout - requireContext().getStatusBarHeight()
            }

            binding.vlcPlayer.videoPlayer.player.setSizes(widthLayout, landscapeScreenHeight, widthLayout, landscapeScreenHeight)
            val playerParams = vlcPlayer.layoutParams
            playerParams.height = landscapeScreenHeight
            vlcPlayer.layoutParams = playerParams
        }
    }

    /**
     * Removing all handler messages stops positionTicker. loadStream's startPlayback and the next
     * end of buffering bring playback and the ticker back.
     */
    private fun stopPlayer() {
        mainHandler.removeCallbacksAndMessages(null)
        binding.vlcPlayer.videoPlayer.player.stopPlayback()
        viewModel.videoPlayer?.stop()

        binding.timeline.onPause()
    }

    /**
     * Only mode 1 moves the label to now. The published state is the mode, or 3 when there is no
     * archive for the current camera, whatever mode was asked for.
     */
    private fun setPlaybackMode(mode: Int) {
        if (mode == 1) {
            updateDateLabel(System.currentTimeMillis())
        }

        viewModel.playbackRate = mode

        loadStream()
        val noArchive = PlayerState.PlaybackState(if (hasArchiveForCurrentCamera()) viewModel.playbackRate else 3)
        viewModel.repository.updatePlayerState(noArchive)

    }

    private fun hasArchiveForCurrentCamera(): Boolean {
        // A null pendingCamera gives false through the == true test.
        return viewModel.pendingCamera?.online == true && viewModel.pendingCamera?.id == viewModel.selectedCamera?.id
    }

    private fun loadStream() {
        val videoPlayer = viewModel.videoPlayer
        // Without a player nothing is loaded and streamStarted keeps its value.
        if (videoPlayer == null) {
            return
        }

        viewModel.streamStarted = true
        // Every stream plays on the view, which stopPlayer takes it off.
        binding.vlcPlayer.startPlayback()
        // Live timing starts from now; other modes reuse lastTick, which seekArchive's
        // resetTimestamps or the position callbacks set.
        resetTimestamps(if (1 == viewModel.playbackRate) System.currentTimeMillis() else viewModel.lastTick)
        val playBackRate = viewModel.playbackRate
        if (1 == playBackRate) {
            // Locale.US keeps the %d digits ASCII; the three placeholders take archiveDate,
            // timelineZoom and streamId in that order.
            val streamUrlTemplate = ZentarixSdk.streamingUrl + "flv/live?server=%s&camera=%d&sessionId=%s&q=1&vcodec=flv&vcodec=h264&vcodec=h265&acodec=mp3&acodec=aac&acodec=pcmu&acodec=pcma"
            val buffer = String.format(Locale.US, streamUrlTemplate,
                                       viewModel.archiveDate,
                                       viewModel.timelineZoom,
                                       viewModel.streamId)
            // endTime 0 makes positionTicker take a new lag baseline. isFullscreen false and
            // playbackSpeed at Float.MIN_VALUE reset onBuffering's stored state, so the next
            // report below 1 registers as buffering starting.
            viewModel.endTime = 0
            viewModel.startTime = System.currentTimeMillis()
            viewModel.isFullscreen = false
            viewModel.playbackSpeed = Float.MIN_VALUE
            videoPlayer.load(buffer)
        }
        else if (2 == playBackRate) {
            // minOf(1, 32) is 1, so the requested window ends 3600 past startTime: a duration of
            // 7200000 gives 7200 and 10800.
            val startTime = viewModel.duration / 1000
            val endTime = minOf(1, 32) * 3600 + startTime
            val api5Service = viewModel.playerController.networkSdk?.api5Service

            // With no api5Service nothing is requested and the player keeps whatever it had.
            if (api5Service != null) {
                // Only a succeeded call loads the URL; other states are ignored, so a failed
                // request leaves the player as it was.
                val urlListener: CallStatusListener<VideoUrl> = { state: NetworkCallState<VideoUrl> ->
                    if (state is NetworkCallState.Succeeded) {
                        onStreamLoaded(state.value.url)
                    }
                }.adopt()
                api5Service.enqueueArchiveStreamUrl(urlListener,
                                                    viewModel.timezone.orEmpty(),
                                                    Date(startTime),
                                                    Date(endTime),
                                                    1,
                                                    ImageQuality.MEDIUM,
                                                    "h265,h264,flv",
                                                    "pcmu,pcma,aac,mp3")
            }
        }
    }

    /**
     * Applies the same resets as the live branch of loadStream, once the archive URL arrives.
     */
    private fun onStreamLoaded(url: String) {
        viewModel.endTime = 0
        viewModel.startTime = System.currentTimeMillis()
        viewModel.isFullscreen = false
        viewModel.playbackSpeed = Float.MIN_VALUE
        viewModel.videoPlayer?.load(url)
    }

    /**
     * With bufferStart 0, positionTicker's slider value becomes player position plus startTime.
     */
    private fun resetTimestamps(startTime: Long) {
        viewModel.lastTick = startTime
        viewModel.duration = startTime
        viewModel.bufferStart = 0
        viewModel.bufferEnd = 0
    }

    /**
     * Entry point for every seek. From live it switches to mode 2, whose setPlaybackMode loads the
     * stream; in mode 2 it reloads directly; in mode 3 loadStream loads no URL.
     */
    fun seekArchive(timestamp: Long) {
        resetTimestamps(timestamp)
        binding.timeline.onStart(timestamp)
        binding.timeline.updateArchiveRecords(timestamp)

        when (viewModel.playbackRate) {
            1 -> setPlaybackMode(2)
            else -> loadStream()
        }
    }

    override fun onPlayerComplete(player: IVideoPlayer?) {

        // Hops to the UI thread; a detached fragment has no activity, so the call is skipped.
        activity?.runOnUiThread (::onPlayerCompleteAction)
    }

    private fun onPlayerCompleteAction() {
        binding.vlcPlayer.setLoading(false)
    }

    override fun onUnauthorized() {

        binding.vlcPlayer.setLoading(false)
    }

    override fun onArchivePosition(player: IVideoPlayer?, tick: Long, bitrate: Long, speed: Float) {
        run {
            // bufferStart accumulates the previous call's bitrate before the new one is stored in
            // bufferEnd. Bitrates 100 then 200 leave bufferStart at 0 then 100, and bufferEnd at
            // 100 then 200. tick replaces both lastTick and duration.
            val newValue = viewModel.bufferEnd + viewModel.bufferStart
            viewModel.lastTick = tick
            viewModel.duration = tick
            viewModel.bufferStart = newValue
            binding.timeline.updateSliderTimestamp(viewModel.lastTick)
            viewModel.bufferEnd = bitrate
        }
    }

    override fun onBuffering(player: IVideoPlayer?, buffering: Float) {
        // isFullscreen holds whether the last report was below 1, and playbackSpeed holds the last
        // raw value. Only a change from buffering to done restarts positionTicker, which is
        // removed first so a single copy runs.
        val isBuffering = buffering < 1f
        if (isBuffering != viewModel.isFullscreen) {

            if (!isBuffering) {
                mainHandler.removeCallbacks(positionTicker)
                mainHandler.post(positionTicker)
            }
            viewModel.isFullscreen = isBuffering
        }
        else {
            if (buffering != viewModel.playbackSpeed) {
                viewModel.playbackSpeed = buffering
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Layout is reapplied only while resumed, and failures in hiding the controls are
        // swallowed.
        if (isResumed) {
            runCatching {
                binding.vlcPlayer.setControlsVisible(false)
            }
            applyLayout(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        }
        super.onConfigurationChanged(newConfig)
    }

    private fun updateDateLabel(date: Long) {
        val now = Date()
        val formattedDateTimeToday = now.formatDate(13)
        val formattedDateTimePassed = date.formatTimestamp(13)
        val formattedDateToday = now.formatDate(21)
        val formattedDatePassed = date.formatTimestamp(21)
        val formattedTimePassed = date.formatTimestamp(22)

        // Today's date refreshes archive records every 60000 ms, other days every 500 ms.
        val archiveDateUpdateInterval = if (formattedDateToday == formattedDatePassed) {
            60000L
        }
        else {
            500L
        }

        binding.timeline.setArchiveRecordsUpdateInterval(archiveDateUpdateInterval)
        // Today gets a fixed prefix before the time. A past date whose format-13 text still
        // matches now's shows only the time, and anything else shows the format-21 date.
        if (formattedDateToday == formattedDatePassed) {
            val dateInputFormat = StringBuilder()
                .append("Сегодня, ")
                .append(capitalize(formattedTimePassed))
                .toString()
            binding.dateView.text = dateInputFormat
            return
        }

        if (formattedDateTimeToday == formattedDateTimePassed) {
            binding.dateView.text = capitalize(formattedTimePassed)
            return
        }

        binding.dateView.text = capitalize(formattedDatePassed)
    }

    companion object {
        /**
         * Two null ids compare equal, so with neither camera set this is true.
         */
        fun isSameCamera(fragment: ArchivePlayerFragment): Boolean =
            fragment.viewModel.pendingCamera?.id == fragment.viewModel.selectedCamera?.id

        fun setArchiveTime(fragment: ArchivePlayerFragment,
                           recordDate: Long,
                           seekTarget: Long) = fragment.viewModel.run {
            // Setting lastUpdateTime and lastSeekTime to the same value is what sends the next
            // onStart down its stored-seek branch.
            lastUpdateTime = recordDate
            lastSeekTime = recordDate
            lastPlayedTime = seekTarget
            fragment.updateDateLabel(recordDate)
        }
    }
}
