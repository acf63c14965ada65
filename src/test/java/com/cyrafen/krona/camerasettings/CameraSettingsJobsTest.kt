package com.cyrafen.krona.camerasettings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.navigation.fragment.NavHostFragment
import com.cyrafen.krona.domain.model.FacilityControls
import ui.base.GenericBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.ui.dialogs.cameraSetting.CameraSettingDialog
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingEvent
import com.cyrafen.krona.ui.fragments.video.settingCamera.CameraSettingFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.dialogs.NightVisionStateFragment
import java.time.Duration

/**
 * Jobs J110-J116 of area 17 (camera settings): from the camera list's menu button, the menu sheet, sleep mode,
 * the camera's cloud configuration, its Wi-Fi, its name and its event notifications, against the back end's and
 * the video cloud's stand-ins. Camera 11 ("Вход", Wi-Fi "Home"), 12 ("Двор", srv1:12 on the cloud) and 13 ("Склад, вход",
 * asleep, srv1:13) are seeded.
 */
@RunWith(RobolectricTestRunner::class)
class CameraSettingsJobsTest : AuthFlow() {

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    private fun list(id: Int): RecyclerView = view(id)

    /** Like settle, with app time going on, so that lists get laid out (frames wait for the clock). */
    private fun settleLaidOut(done: () -> Boolean) = settle {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    /** Signs in (a customer who chose facility 101 earlier) and opens its camera list by the main screen's camera widget. */
    private fun openCameraList() {
        prefs { it[intPreferencesKey("ACTUAL_FACILITY")] = 101 }
        signInToMain()
        val list = view<RecyclerView>(R.id.controlsRecyclerView)
        val controls = (list.adapter as GenericBindingAdapter<*, *>).displayItems
        settle(20_000) { controls.any { it is FacilityControls.ControlVideo && it.cameraIds.size == 3 } }
        val at = controls.indexOfFirst { it is FacilityControls.ControlVideo }
        list.scrollToPosition(at)
        settleLaidOut { list.findViewHolderForAdapterPosition(at) != null }
        tap(list.findViewHolderForAdapterPosition(at)!!.itemView)
        waitFor(R.id.dorvoTixFragment)
        settleLaidOut { list(R.id.cameraList).adapter!!.itemCount == 3 }
    }

    /** Row [at] of the camera list, scrolled to as a user does. */
    private fun cameraRow(at: Int): View {
        val list = list(R.id.cameraList)
        list.scrollToPosition(at)
        settleLaidOut { list.findViewHolderForAdapterPosition(at) != null }
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /** The camera list's menu button of row [row]: the menu sheet. */
    private fun openSheet(row: Int, listShown: Boolean = false) {
        if (!listShown) openCameraList()
        tap(cameraRow(row).findViewById<View>(R.id.popupCameraView))
        waitFor(R.id.cameraSettingDialog)
        settle { sheetOrNull() != null }
    }

    /** The sheet's settings item of row [row]: the camera's settings, once its cloud configuration is shown. */
    private fun openSettings(row: Int, listShown: Boolean = false) {
        openSheet(row, listShown)
        clickSheet(R.id.settingView)
        waitFor(R.id.cameraSettingFragment)
        configShown()
    }

    /** The settings screen shows the camera's cloud configuration. */
    private fun configShown() {
        val vm = (host.childFragmentManager.primaryNavigationFragment as CameraSettingFragment).viewModel
        settle { vm.settingState.value is CameraSettingEvent.ZentarixCamera }
    }

    private fun sheetOrNull(): View? =
        host.childFragmentManager.fragments.filterIsInstance<CameraSettingDialog>().firstOrNull()?.view

    private fun sheetText(id: Int) = sheetOrNull()!!.findViewById<TextView>(id).text.toString()

    private fun clickSheet(id: Int) {
        tap(sheetOrNull()!!.findViewById<View>(id))
    }

    /** The back end's camera record (cameras/info) of camera [id]. */
    private fun backendCamera(id: Int): JsonObject = backend.state.section("cameras")!!.asJsonObject["101"].asJsonArray
        .map { it.asJsonObject }.first { it["id"].asInt == id }

    private fun cloudConfig(id: String): JsonObject = cloud.state.section("cameras")!!.asJsonArray
        .map { it.asJsonObject }.first { it["id"].asString == id }["config"].asJsonObject

    private fun motionEnabled(id: String) = cloudConfig(id)["motion_detector/enabled"]?.asJsonObject?.get("value")?.asBoolean

    private fun rowTexts(list: Int, text: Int) = (0 until list(list).childCount)
        .map { list(list).getChildAt(it).findViewById<TextView>(text).text.toString() }

    @Test
    fun J110_cameraMenuSheet() {
        openSheet(0)
        assertEquals(activity.getString(R.string.setting_sleep_mode), sheetText(R.id.sleepModeView))
        assertEquals(activity.getString(R.string.setting_change, "Wi-Fi"), sheetText(R.id.changeWiFiView))
        clickSheet(R.id.cancelView)
        waitFor(R.id.dorvoTixFragment)
        assertNull(sheetOrNull())
    }

    @Test
    fun J111_sleepModeAndWaking() {
        openSheet(0)
        assertEquals(activity.getString(R.string.setting_sleep_mode), sheetText(R.id.sleepModeView))
        clickSheet(R.id.sleepModeView)
        // The back end took the camera to sleep (connected, not online) and the sheet closed.
        settle { backendCamera(11)["mode"].asString == "off" && sheetOrNull() == null }
        assertFalse(backendCamera(11)["online"].asBoolean)
        assertScreen(R.id.dorvoTixFragment)
        // "Склад, вход" sleeps: the list shows it so, its sheet offers to wake it, and waking brings it online.
        assertEquals(activity.getString(R.string.video_sleep), cameraRow(2).findViewById<TextView>(R.id.statusView).text.toString())
        openSheet(2, listShown = true)
        assertEquals(activity.getString(R.string.setting_off_sleep_mode), sheetText(R.id.sleepModeView))
        clickSheet(R.id.sleepModeView)
        settle { backendCamera(13)["mode"].asString == "on" && sheetOrNull() == null }
        assertTrue(backendCamera(13)["online"].asBoolean)
    }

    @Test
    fun J112_eachCameraConfiguredApart() {
        // "Склад, вход" (srv1:13, last but one of the customer's cloud cameras): its switches show its loaded config,
        // and a change lands on it alone.
        openSettings(2)
        val motion = view<SwitchCompat>(R.id.motionDetectorSwitch)
        assertTrue(motion.isChecked)
        assertTrue(view<SwitchCompat>(R.id.soundDetectionSwitch).isChecked)
        tap(motion)
        settle { motionEnabled("srv1:13") == false && view<View>(R.id.progressBar).visibility != View.VISIBLE }
        assertFalse(motion.isChecked)
        assertNull(motionEnabled("srv1:12"))
        // Back to the list: "Двор" (srv1:12) has a motion detector, off, and no sound detector; switched on, on it alone.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.dorvoTixFragment)
        openSettings(1, listShown = true)
        val yardMotion = view<SwitchCompat>(R.id.motionDetectorSwitch)
        assertFalse(yardMotion.isChecked)
        assertEquals(View.GONE, view<View>(R.id.soundDetectionSwitch).visibility)
        tap(yardMotion)
        settle { motionEnabled("srv1:12") == true && view<View>(R.id.progressBar).visibility != View.VISIBLE }
        assertTrue(yardMotion.isChecked)
        assertEquals(false, motionEnabled("srv1:13"))
        // The event notifications switch of the camera.
        assertFalse(view<SwitchCompat>(R.id.coroutineSwitch).isChecked)
        tap(R.id.coroutineSwitch)
        settle { backendCamera(12)["push_notification_enabled"].asBoolean }
        settle { view<SwitchCompat>(R.id.coroutineSwitch).isChecked }
        // Its tariff's description, shown again after a turn.
        tap(R.id.tariffView)
        val tariff = { (host.childFragmentManager.primaryNavigationFragment as CameraSettingFragment).childFragmentManager
            .findFragmentByTag("CameraTariffDialog")?.view?.findViewById<TextView>(R.id.textDescription)?.text?.toString() }
        settle { tariff() == "Только живое видео" }
        controller.recreate()
        settle { tariff() == "Только живое видео" }
    }

    @Test
    fun J113_cameraWifiListInTheDarkTheme() {
        prefs { it[booleanPreferencesKey("THEME")] = true }
        openSheet(0)
        clickSheet(R.id.changeWiFiView)
        waitFor(R.id.changeWiFiFragment)
        settleLaidOut { list(R.id.wifiList).childCount == 3 }
        // The list stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertScreen(R.id.changeWiFiFragment)
        assertEquals(listOf("Home", "Office-5G", "Guest"), rowTexts(R.id.wifiList, R.id.nameWiFiView))
        // The network the camera is on is marked.
        assertEquals(View.VISIBLE, list(R.id.wifiList).getChildAt(0).findViewById<View>(R.id.connectionState).visibility)
        assertEquals(View.GONE, list(R.id.wifiList).getChildAt(1).findViewById<View>(R.id.connectionState).visibility)
    }

    private fun openNetwork(row: Int) {
        openSheet(0)
        clickSheet(R.id.changeWiFiView)
        waitFor(R.id.changeWiFiFragment)
        settleLaidOut { list(R.id.wifiList).childCount == 3 }
        tap(list(R.id.wifiList).getChildAt(row))
        waitFor(R.id.changeDravaRioFragment)
    }

    @Test
    fun J114_joinWifiNetwork() {
        openNetwork(1)
        assertEquals(activity.getString(R.string.change_wi_fi_authentication, "Office-5G"), text(R.id.nameNetwork))
        type(R.id.passwordInputText, "office-pass-1")
        tap(R.id.saveButton)
        waitFor(R.id.changeWiFiFragment)
        assertEquals("Office-5G", backendCamera(11)["wifi"].asJsonObject["ssid"].asString)
    }

    @Test
    fun J115_renameCamera() {
        openSheet(0)
        clickSheet(R.id.renameView)
        waitFor(R.id.sydaTorFragment)
        assertEquals("Вход", text(R.id.nameInput))
        type(R.id.nameInput, "Парадная")
        tap(R.id.saveButton)
        waitFor(R.id.dorvoTixFragment)
        // The list shows the camera under its new name, as the back end now holds it.
        settleLaidOut { rowTexts(R.id.cameraList, R.id.nameCameraView).take(2) == listOf("Парадная", "Двор") }
        assertEquals("Парадная", backendCamera(11)["name"].asString)
    }

    @Test
    fun J116_eventNotifications() {
        openSheet(0)
        clickSheet(R.id.notificationsView)
        waitFor(R.id.eventNotificationsFragment)
        settleLaidOut { list(R.id.eventNotificationsList).childCount == 3 }
        // Two events of 16 December, one of the 17th: each day's first event is headed by its day.
        val events = list(R.id.eventNotificationsList)
        assertEquals(listOf(true, false, true), (0 until 3).map { events.getChildAt(it).findViewById<View>(R.id.dateHeader).isShown })
        tap(list(R.id.eventNotificationsList).getChildAt(1).findViewById<View>(R.id.deleteEvent))
        val confirm = waitForAlert()
        assertEquals(activity.getString(R.string.notifications_remove_event), confirm.message())
        confirm.press()
        // The removed event leaves the list and the back end.
        settleLaidOut { list(R.id.eventNotificationsList).childCount == 2 }
        assertEquals(listOf("Движение в кадре", "Движение в кадре"), rowTexts(R.id.eventNotificationsList, R.id.eventDescriptionView))
        assertEquals(listOf(1, 3), backend.state.section("cameraEvents")!!.asJsonObject["11"].asJsonArray.map { it.asJsonObject["id"].asInt })
    }

    // Error paths

    @Test
    fun errors_emptyOrBlankCameraNameIsNotSaved() {
        openSheet(0)
        clickSheet(R.id.renameView)
        waitFor(R.id.sydaTorFragment)
        type(R.id.nameInput, "")
        assertFalse(view<View>(R.id.saveButton).isEnabled)
        // A name of spaces is refused by the back end: the screen stays and the name is kept.
        type(R.id.nameInput, "   ")
        tap(R.id.saveButton)
        settle { view<View>(R.id.progressBar).visibility != View.VISIBLE }
        assertScreen(R.id.sydaTorFragment)
        assertEquals("Вход", backendCamera(11)["name"].asString)
    }

    @Test
    fun errors_wifiPasswordTooShort() {
        openNetwork(1)
        type(R.id.passwordInputText, "1234")
        tap(R.id.saveButton)
        assertEquals(activity.getString(R.string.change_wi_fi_error_connect), waitForAlert().message())
        assertScreen(R.id.changeDravaRioFragment)
        assertEquals("Home", backendCamera(11)["wifi"].asJsonObject["ssid"].asString)
    }

    @Test
    fun errors_configUpdateRefusedByCloud() {
        openSettings(1)
        // Night vision: camera srv1:12 has none, the cloud refuses the mode.
        tap(R.id.nightVisionView)
        lateinit var modes: NightVisionStateFragment
        settle {
            val f = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
                .filterIsInstance<NightVisionStateFragment>().firstOrNull()
            f?.view != null && run { modes = f; true }
        }
        tap(modes.requireView().findViewById<View>(R.id.buttonOn))
        assertEquals("Camera does not support night_vision/mode", waitForAlert().message())
        assertFalse(cloudConfig("srv1:12").has("night_vision/mode"))
    }
}
