package com.cyrafen.krona.cameras

import android.app.DownloadManager
import android.content.Intent
import com.cyrafen.krona.domain.model.CameraPushAction
import com.cyrafen.krona.ui.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import com.cyrafen.krona.ui.views.DateTimeButton
import com.google.android.material.timepicker.MaterialTimePicker
import java.time.Duration
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDownloadManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import archive.player.ArchivePlayerFragment
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.ui.dialogs.cameraSnapshot.CameraSnapshotDialog
import com.cyrafen.krona.ui.fragments.video.videoPlayer.PlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.CameraRepository
import ui.base.GenericBindingAdapter
import ui.dialogs.VideoDownloadErrorDialog
import ui.dialogs.calendar.CalendarArchiveDialog

/** Jobs J104-J109 of area 16 (cameras) and the SDK's caller jobs J098-J102 they run through, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class CameraJobsTest : AuthFlow() {

    /** The main screen's camera widget, then the first camera of the list: its player. */
    private fun openPlayer() {
        openCameraList()
        tap(row(0).findViewById<View>(R.id.previewCamera))
        settle(30_000) { nav.currentDestination?.id == R.id.cameraPlayerFragment }
        await(30_000) { page()?.viewModel?.selectedPlayer != null }
    }

    private val player: PlayerFragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<PlayerFragment>().first()

    /** The shown camera's page of the player. */
    private fun page(): ArchivePlayerFragment? =
        runCatching { player.childFragmentManager.fragments.filterIsInstance<ArchivePlayerFragment>().firstOrNull { it.isResumed } }
            .getOrNull()

    /** Waits as settle does while the app's clock runs on too (its delays pass); tells what the cloud was asked when it times out. */
    private fun await(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > until) throw AssertionError("timed out; cloud calls: ${cloud.state.calls()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private val moscow = java.time.ZoneId.of("Europe/Moscow")

    private fun streams(prefix: String) = cloud.state.streams().filter { it.startsWith(prefix) }

    private inline fun <reified T : Fragment> dialogOf(): T =
        (player.childFragmentManager.fragments + activity.supportFragmentManager.fragments +
            (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.fragments)
            .filterIsInstance<T>().first()

    private fun <T : View> ViewGroup.all(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)!!) else emptyList()) +
            ((child as? ViewGroup)?.all(type) ?: emptyList())
    }

    /** Row [at] of the camera list, scrolled to as a user does. */
    private fun row(at: Int): View {
        val list = view<RecyclerView>(R.id.cameraList)
        list.scrollToPosition(at)
        settle { list.findViewHolderForAdapterPosition(at) != null }
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** The main screen's camera widget (its facility's three cameras) opens the camera list. */
    private fun openCameraList() {
        signInToMain()
        val widget = activity.resources.getQuantityString(R.plurals.camera_count, 3, 3)
        val list = view<RecyclerView>(R.id.controlsRecyclerView)
        val controls = (list.adapter as GenericBindingAdapter<*, *>).displayItems
        try {
            settle(20_000) { controls.any { it is FacilityControls.ControlVideo && it.cameraIds.size == 3 } }
        } catch (e: IllegalStateException) {
            throw AssertionError("controls: " + controls.map { it!!::class.simpleName + ((it as? FacilityControls.ControlVideo)?.cameraIds ?: "") }, e)
        }
        val at = controls.indexOfFirst { it is FacilityControls.ControlVideo }
        list.scrollToPosition(at)
        settle { list.findViewHolderForAdapterPosition(at) != null }
        val item = list.findViewHolderForAdapterPosition(at)!!.itemView
        assertTrue((item as ViewGroup).all(TextView::class.java).any { it.text.toString() == widget })
        tap(item)
        waitFor(R.id.dorvoTixFragment)
        settle(20_000) { view<RecyclerView>(R.id.cameraList).adapter!!.itemCount == 3 }
    }

    @Test
    fun J104_cameraListOpensTappedCamera() {
        openCameraList()
        assertEquals(listOf("Вход", "Двор", "Склад, вход"),
            (0 until 3).map { row(it).findViewById<TextView>(R.id.nameCameraView).text.toString() })
        // The wired camera's network as the app reads it.
        assertEquals(activity.getString(R.string.video_lan), row(1).findViewById<TextView>(R.id.typeConnectionView).text.toString())
        // No camera has a snapshot: the tap target shows the placeholder.
        assertNotNull(row(1).findViewById<ImageView>(R.id.previewCamera).drawable)
        tap(row(1).findViewById<View>(R.id.previewCamera))
        settle(30_000) { nav.currentDestination?.id == R.id.cameraPlayerFragment }
        await { player.viewModel.selectedIndex == 1 }
        await { streams("/flv/live").any { it.contains("camera=12") } }
    }

    @Test
    fun J105_cameraPushOpensItsArchiveAtItsMomentAfterThePin() {
        // A push on camera 12 at a moment it recorded (yesterday 10:05), opened by a customer with a PIN and no facility
        // stored yet: the PIN screen routes through the camera list to the player, at that moment of the archive.
        storePinKey("ivanov@mail.example", "Krona-2024", "2580")
        val moment = java.time.LocalDate.now(moscow).minusDays(1).atTime(10, 5).atZone(moscow).toInstant().toEpochMilli()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("camera_push", CameraPushAction(12, moment, 7))
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity.setVisible(true)
        activity.setVisible(false)
        waitFor(R.id.authFragment)
        pressDigits("2580")
        await(30_000) { nav.currentDestination?.id == R.id.cameraPlayerFragment }
        await { streams("/cameras/srv1:12/archive_stream").any { it.contains("start=" + moment / 1000) } }
        await { page()!!.viewModel.videoPlayer?.isPlaying == true }
        // The player's later answers keep the archive: no live stream.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(streams("/flv/live").toString(), streams("/flv/live").isEmpty())
        assertEquals("Двор", player.viewModel.cameraList.single().name)
        // Back from the player: the camera list, and it stays.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.dorvoTixFragment)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        settle { true }
        assertScreen(R.id.dorvoTixFragment)
    }

    @Test
    fun J098_sdkSessionWithPlayersToken() {
        openPlayer()
        val sdk = GlobalContext.get().get<CameraRepository>().getZentarixSdk().networkSdk!!
        val token = sdk.accessToken!!
        // The token the back end handed out with the player, each value under its own name.
        assertEquals(cloud.url().removeSuffix("/"), token.apiHost)
        assertTrue(token.canSignWithSecret)
        assertEquals(page()!!.viewModel.selectedPlayer!!.accessToken, token.id)
        assertEquals(1L, token.ownerId)
    }

    @Test
    fun J099_sdkCameraListCall() {
        openPlayer()
        await { "POST /cameras?op=FIND" in cloud.state.calls() }
    }

    @Test
    fun J101_J105_watchLiveVideo() {
        openPlayer()
        await { streams("/flv/live").isNotEmpty() }
        val live = streams("/flv/live").single()
        assertTrue(live, live.contains("camera=11") && live.contains("server=srv1"))
        assertTrue(live, live.contains("sessionId=" + page()!!.viewModel.selectedPlayer!!.accessToken))
        // The player opened the stream and reports playing.
        await { page()!!.viewModel.videoPlayer?.isPlaying == true }
        // It plays on the screen, which stays on meanwhile; the live toggle stops it there and starts it again.
        val screen = page()!!.binding.vlcPlayer.findViewById<View>(R.id.zentarixPlayerSdkLayout)
        assertTrue(screen.keepScreenOn)
        tap(R.id.playButton)
        await { !screen.keepScreenOn && page()!!.viewModel.videoPlayer?.isPlaying == false }
        tap(R.id.playButton)
        await { screen.keepScreenOn && page()!!.viewModel.videoPlayer?.isPlaying == true }
    }

    @Test
    fun J102_timelineShowsCloudRecords() {
        openPlayer()
        val timeline = page()!!.binding.timeline
        await { "POST /cameras/srv1:11/archive_records?op=FIND" in cloud.state.calls() }
        await {
            timeline.getOrCreateArchiveRecordsCache().getEntities(timeline.date()).let { it.isAvailable && !it.isEmpty }
        }
    }

    @Test
    fun J107_J106_pickArchiveDayAndWatchIt() {
        openPlayer()
        // The calendar marks the days that the cloud has video of; swiped to the month before, its last day too.
        val dialog = openCalendar()
        swipe(dialog.binding.calendar, 0.2f, 0.8f)
        val lastDay = java.time.LocalDate.now().withDayOfMonth(1).minusDays(1)
        await { days(dialog).any { it.tag == "marker" && it.text.toString() == lastDay.dayOfMonth.toString() } }
        tap(days(dialog).last { it.text.toString() == lastDay.dayOfMonth.toString() })
        tap(dialog.binding.positiveView)
        // That day's two records start at 08:00 and 14:00: the archive plays from the first, the timeline shows that day.
        val first = lastDay.atTime(8, 0).atZone(moscow).toEpochSecond()
        await { streams("/cameras/srv1:11/archive_stream").any { it.contains("start=$first") } }
        await { page()!!.viewModel.videoPlayer?.isPlaying == true }
        val timeline = page()!!.binding.timeline
        await { timeline.getOrCreateArchiveRecordsCache().getEntities(timeline.date()).let { it.isAvailable && !it.isEmpty } }
    }

    @Test
    fun J108_snapshot() {
        openPlayer()
        tap(R.id.snapshotButton)
        await { player.childFragmentManager.fragments.any { it is CameraSnapshotDialog } ||
            activity.supportFragmentManager.fragments.any { it is CameraSnapshotDialog } || nav.currentDestination?.id == R.id.cameraSnapshotDialog }
        await { backend.state.section("snapshots")!!.asJsonArray.size() == 1 }
        // The dialog shows the picture once it is loaded.
        await { !dialogOf<CameraSnapshotDialog>().binding.progressBar.isShown }
        assertEquals(11, backend.state.section("snapshots")!!.asJsonArray[0].asJsonObject["camera_pk"].asInt)
    }

    @Test
    fun J109_exportWithoutVideoFails() {
        openPlayer()
        await { player.viewModel.recording }
        tap(R.id.downloadFab)
        assertTrue(view<View>(R.id.downloadView).isVisible)
        // The panel's period is now to now: the cloud has no video in it.
        tap(R.id.downloadButton)
        await(30_000) { player.childFragmentManager.fragments.any { it is VideoDownloadErrorDialog } }
        assertEquals("error/no_video_in_requested_interval", cloud.state.export("exp1")!!["status"].asString)
        // Turned, the dialog still tells why.
        controller.recreate()
        await { player.childFragmentManager.fragments.filterIsInstance<VideoDownloadErrorDialog>().any { it.view != null } }
        val title = player.childFragmentManager.fragments.filterIsInstance<VideoDownloadErrorDialog>().single()
            .requireView().findViewById<TextView>(R.id.titleView).text.toString()
        assertEquals("Нет записи за выбранный период", title)
    }

    @Test
    fun J109_exportAndDownload() {
        openPlayer()
        await { player.viewModel.recording }
        click(R.id.downloadFab)
        // The period starts an hour back, when the camera was recording.
        tap(view<DateTimeButton>(R.id.startDate).getChildAt(1))
        await { activity.supportFragmentManager.findFragmentByTag("DateTimeButton")?.view != null }
        val picker = activity.supportFragmentManager.findFragmentByTag("DateTimeButton") as MaterialTimePicker
        // Typed in the picker's keyboard mode, as a user may.
        tap(picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_mode_button))
        val hour = (picker.requireView() as ViewGroup).all(android.widget.EditText::class.java).first { it.isShown }
        hour.setText(((picker.hour + 23) % 24).toString())
        settle { true }
        tap(picker.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button))
        tap(R.id.downloadButton)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        await(30_000) { downloads.requestCount == 1 }
        assertEquals("ready", cloud.state.export("exp1")!!["status"].asString)
        val queued = ShadowDownloadManager::class.java.getDeclaredField("requestMap").apply { isAccessible = true }.get(downloads) as Map<*, *>
        val file = shadowOf(queued.values.single() as DownloadManager.Request)
        assertEquals(cloud.url() + "files/exports/exp1.mp4", file.uri.toString())
        // With the token of the player that the export asked for.
        assertTrue(file.requestHeaders.single { it.first == "Authorization" }.second.startsWith("Bearer "))
    }

    /** Opens the archive calendar of the shown camera and waits for the days with video to be marked. */
    private fun openCalendar(): CalendarArchiveDialog {
        tap(page()!!.binding.dateView)
        await { page()!!.childFragmentManager.fragments.any { it is CalendarArchiveDialog } }
        val dialog = page()!!.childFragmentManager.fragments.filterIsInstance<CalendarArchiveDialog>().first()
        await { days(dialog).any { it.tag == "marker" } }
        return dialog
    }

    private fun days(dialog: CalendarArchiveDialog) =
        dialog.binding.calendar.all(TextView::class.java).filter { it.isShown && it.text.toString().toIntOrNull() != null }

    @Test
    fun archiveDayWithoutRecordsPlaysNothing() {
        openPlayer()
        val dialog = openCalendar()
        val today = java.time.LocalDate.now().dayOfMonth.toString()
        val plain = days(dialog).filter { it.tag == null && it.text.toString() != today }
        // A day left for another loses the selection's white text.
        tap(plain[1])
        tap(plain[0])
        assertEquals(plain[2].currentTextColor, plain[1].currentTextColor)
        tap(dialog.binding.positiveView)
        await { "GET /cameras/srv1:11/archive_stream" in cloud.state.calls() }
        assertTrue(streams("/cameras/srv1:11/archive_stream").isEmpty())
        await { page()!!.viewModel.videoPlayer?.isPlaying == false }
    }

    @Test
    fun expiredCloudTokenIsRefreshed() {
        openPlayer()
        val issued = cloud.state.tokensIssued()
        cloud.state.expireTokens()
        val dialog = openCalendar()
        tap(days(dialog).first { it.tag == "marker" && it.text.toString() != java.time.LocalDate.now().dayOfMonth.toString() })
        tap(dialog.binding.positiveView)
        // The timeline's records of that day: refused with the old token, asked again with a refreshed one.
        await { cloud.state.tokensIssued() > issued }
        val timeline = page()!!.binding.timeline
        await { timeline.getOrCreateArchiveRecordsCache().getEntities(timeline.date()).let { it.isAvailable && !it.isEmpty } }
    }

    @Test
    fun cameraUnknownToTheCloudDoesNotPlay() {
        cloud.state.forget("srv1:11")
        openPlayer()
        await { "GET /flv/live" in cloud.state.calls() }
        assertTrue(streams("/flv/live").isEmpty())
        assertFalse(page()!!.viewModel.videoPlayer!!.isPlaying)
        await { !page()!!.binding.progBarTimeLine.isShown }
    }
}
