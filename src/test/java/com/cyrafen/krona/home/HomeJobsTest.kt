package com.cyrafen.krona.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import com.cyrafen.krona.flow.AuthFlow
import com.cyrafen.krona.ui.activity.stories.StoryActivity
import com.cyrafen.krona.ui.views.DeltaAlarmButton
import com.cyrafen.krona.ui.views.StoryItemLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import ui.dialogs.ActionSecurityDialog

/** The main screen's jobs (J032-J043) and the shell's (J004, J005; J008: DemoGateTest), from the app's start against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeJobsTest : AuthFlow() {
    private companion object {
        /** A photo of the facility as the gallery gives it: a 1x1 PNG. */
        const val ONE_PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
    }

    /** Signed in, the main screen shows the customer's first facility with its widgets. */
    private fun mainShown(title: String = "Квартира") {
        signInToMain()
        settle { text(R.id.facilityTitleView) == title && view<RecyclerView>(R.id.controlsRecyclerView).childCount > 0 }
    }

    private fun facility(rid: Int): JsonObject = backend.state.section("facilities").asJsonObject[rid.toString()].asJsonObject

    private fun zoneStatus(rid: Int, index: Int): String =
        facility(rid)["zones"].asJsonObject["1"].asJsonArray[index].asJsonObject["status"].asString

    private fun string(id: Int) = activity.getString(id)

    /** Clicks the main screen's widget with this title (scrolling the list to it). */
    private fun openWidget(title: String) {
        val list = view<RecyclerView>(R.id.controlsRecyclerView)
        settle { list.adapter!!.itemCount > 0 }
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            settle { list.findViewHolderForAdapterPosition(i) != null }
            val item = list.findViewHolderForAdapterPosition(i)!!.itemView
            if (item.findViewById<TextView>(R.id.itemTitleView).text.toString() == title) {
                touch(item)
                return
            }
        }
        error("no widget $title")
    }

    /** The dialog of the dialog destination now shown. */
    private fun navDialog(): Dialog = settleFor {
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog
    }

    private fun <T : Any> settleFor(find: () -> T?): T {
        settle { find() != null }
        return find()!!
    }

    private fun rowWith(list: RecyclerView, textId: Int, text: String): View = settleFor {
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(textId)?.text?.toString() == text }
    }

    private fun zonesSheet(): RecyclerView {
        click(R.id.zonesButton)
        val sheet = settleFor { ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().lastOrNull { it.isShowing } }
        // The sheet opens folded: its arrow unfolds the zones.
        touch(sheet.findViewById<View>(R.id.expandArrow)!!)
        return sheet.findViewById(R.id.zoneList)!!
    }

    @Test
    fun J032_facilityDashboard() {
        mainShown()
        // One zone armed, one disarmed: partly on guard; the widgets of facility 101 with its balance.
        assertEquals(string(R.string.main_partly_on_guard), text(R.id.guardStatusView))
        val widgets = view<RecyclerView>(R.id.controlsRecyclerView).adapter!!.itemCount
        assertEquals(8, widgets)
        val zones = zonesSheet()
        settle { zones.childCount == 2 }
        assertEquals("1 Прихожая", zones.getChildAt(0).findViewById<TextView>(R.id.titleZoneView).text.toString())
    }

    /** The facility picker from the main screen's title: its row [title] touched, the main screen shows that facility. */
    private fun pickFacility(title: String) {
        click(R.id.facilityTitleView)
        waitFor(R.id.facilityDialog)
        touch(rowWith(navDialog().findViewById(R.id.facilityList), R.id.facilityTitleView, title))
        settle { text(R.id.facilityTitleView) == title }
    }

    @Test
    fun J033_switchFacility() {
        mainShown()
        // "Выбрать", below the list on the picker, keeps the facility shown.
        click(R.id.facilityTitleView)
        waitFor(R.id.facilityDialog)
        touch(navDialog().findViewById(R.id.connectButton))
        waitFor(R.id.mainFragment)
        assertEquals("Квартира", text(R.id.facilityTitleView))
        pickFacility("Дача")
        assertEquals(string(R.string.main_disarmed), text(R.id.guardStatusView))
    }

    @Test
    fun J034_armOneZone() {
        mainShown()
        val zones = zonesSheet()
        val row = rowWith(zones, R.id.titleZoneView, "2 Кабинет")
        touch(row.findViewById<View>(R.id.zoneLayout))
        settle { zoneStatus(101, 1) == "closed" }
        settle { row.findViewById<TextView>(R.id.subTextZoneView).text == string(R.string.main_on_guard) }
        settle { text(R.id.guardStatusView) == string(R.string.main_on_guard) }
    }

    @Test
    fun J035_armAndDisarmWholeFacility() {
        // The customer chose the swipes interface earlier (J043): the switch arms the whole facility.
        prefs { it[stringPreferencesKey("SECURITY_CONTROL")] = "SWIPES" }
        mainShown()
        // Each arming shows its progress until every zone is done; then the switch takes the next touch.
        val inProgress = { ShadowDialog.getShownDialogs().any { it is ActionSecurityDialog && it.isShowing } }
        click(R.id.guardSwitch)
        settle { zoneStatus(101, 0) == "closed" && zoneStatus(101, 1) == "closed" && !inProgress() }
        assertEquals(string(R.string.main_on_guard), text(R.id.guardStatusView))
        click(R.id.guardSwitch)
        settle { zoneStatus(101, 0) == "opened" && zoneStatus(101, 1) == "opened" && !inProgress() }
        assertEquals(string(R.string.main_disarmed), text(R.id.guardStatusView))
    }

    @Test
    fun J036_openEachWidget() {
        mainShown()
        for ((title, destination) in listOf(
            string(R.string.main_event_story) to R.id.historyEventsFragment,
            string(R.string.main_kts_control) to R.id.ktsFragment,
            string(R.string.main_trusted_person) to R.id.trustPersonFragment,
            string(R.string.main_balance) to R.id.paymentMethodDialog,
            string(R.string.buttons_on_main_alarm) to R.id.alarmButtonDialog,
            // The video widget (no title) with the facility's two cameras (ObjectApi.createCamera).
            "" to R.id.dorvoTixFragment,
        )) {
            openWidget(title)
            settle { nav.currentDestination?.id == destination }
            nav.popBackStack(R.id.mainFragment, false)
            waitFor(R.id.mainFragment)
        }
    }

    /** Opens the alarm button's dialog and puts a finger down on the button's middle, through its window; gives the finger's action sender. */
    private fun pressAlarmButton(): (Int) -> Unit {
        openWidget(string(R.string.buttons_on_main_alarm))
        val button = navDialog().findViewById<DeltaAlarmButton>(R.id.alarmButton)
        val inner = (0 until button.childCount).map { button.getChildAt(it) }
            .firstNotNullOf { (it as? ViewGroup)?.findViewById<View>(R.id.alarmButton) ?: it.takeIf { v -> v.id == R.id.alarmButton } }
        val at = IntArray(2).also { inner.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        val finger = { action: Int ->
            inner.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + inner.width / 2f, at[1] + inner.height / 2f, 0))
            Unit
        }
        finger(MotionEvent.ACTION_DOWN)
        return finger
    }

    /** Holds the alarm button down until its 3 s countdown ends. */
    private fun holdAlarmButton() {
        pressAlarmButton()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    @Test
    fun J037_alarmButton() {
        mainShown()
        holdAlarmButton()
        settle { facility(101)["alarms"].asJsonArray.size() == 1 }
        assertFalse(facility(101)["alarms"].asJsonArray[0].asJsonObject["test"].asBoolean)
        settle { nav.currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun alarmButtonTouchCancelled() {
        mainShown()
        val finger = pressAlarmButton()
        // The button's animation runs on the test's clock only, so the finger stays down for one second.
        ShadowChoreographer.setPaused(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The screen takes the touch from the button (a cancel instead of a lift); then time passes.
        finger(MotionEvent.ACTION_CANCEL)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        ShadowChoreographer.setPaused(false)
        settle { true }
        // The countdown is back at its start, no alarm went out and the dialog stays for another try.
        assertEquals("3 сек", navDialog().findViewById<TextView>(R.id.timeView).text.toString())
        assertEquals(0, facility(101)["alarms"].asJsonArray.size())
        assertEquals(R.id.alarmButtonDialog, nav.currentDestination?.id)
    }

    @Test
    fun J038_facilityPhotoFromGallery() {
        mainShown()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        click(R.id.facilityIcon)
        val choice = settleFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        val gallery = activity.resources.getStringArray(R.array.main_alert_set_photo)[1]
        choice.pick(1)
        val picked = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("asked for $gallery", picked)
        val file = File(activity.cacheDir, "house.png")
        file.writeBytes(android.util.Base64.decode(ONE_PIXEL_PNG, android.util.Base64.DEFAULT))
        shadowOf(activity).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(file.path)))
        settle { stored("101_PHOTO_FACILITY") == file.path }
        assertTrue(view<ImageView>(R.id.facilityIcon).drawable is BitmapDrawable)
        // After a restart the stored photo is shown; a facility without one shows the placeholder.
        controller.pause().stop().destroy()
        mainShown()
        settle { view<ImageView>(R.id.facilityIcon).drawable is BitmapDrawable }
        pickFacility("Дача")
        settle { view<ImageView>(R.id.facilityIcon).drawable !is BitmapDrawable }
    }

    @Test
    fun J039_J040_storiesStripAndViewer() {
        mainShown()
        val strip = view<RecyclerView>(R.id.storiesRecyclerView)
        settle { strip.childCount == 2 }
        val first = rowWith(strip, R.id.title, "Охрана дачи")
        // The card takes the clicks (StoryItemLayout hands its listener to its card).
        touch((first as StoryItemLayout).container)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(StoryActivity::class.java.name, opened.component!!.className)
        // J040: the viewer shows the story and tells the back end it was seen.
        val viewer = Robolectric.buildActivity(StoryActivity::class.java, opened).setup()
        settle { viewer.get().findViewById<TextView>(R.id.descriptionTextView)?.text?.isNotEmpty() == true }
        settle {
            backend.state.section("stories").asJsonArray[0].asJsonObject["viewed_by"].asJsonObject.has("ivanov@mail.example")
        }
        // Turned, the viewer shows the same story again.
        val text = viewer.get().findViewById<TextView>(R.id.descriptionTextView).text.toString()
        viewer.recreate()
        settle { viewer.get().findViewById<TextView>(R.id.descriptionTextView)?.text?.toString() == text }
    }

    /** The warning the main screen shows over itself for a contract in debt. */
    private fun balanceWarning() =
        settleFor { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.balanceText) != null } }

    @Test
    fun J041_negativeBalanceWarning() {
        signInToMain("orlova@mail.example", "Orlova-2024")
        val warning = balanceWarning()
        assertTrue(warning.findViewById<TextView>(R.id.balanceText).text.contains("1250"))
        touch(warning.findViewById<View>(R.id.closeIcon))
        settle { !warning.isShowing }
    }

    /** Whether the main screen shows the widget with this title. */
    private fun widgetShown(title: String): Boolean {
        val list = view<RecyclerView>(R.id.controlsRecyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.any { it.isShown && it.findViewById<TextView>(R.id.itemTitleView).text == title }
    }

    /** From the main screen through the facility's settings to the widgets screen. */
    private fun openWidgetSettings() {
        click(R.id.settingsButton)
        waitFor(R.id.settingsFragment)
        click(R.id.buttonsOnMainView)
        waitFor(R.id.buttonsOnMainFragment)
    }

    /** Back from the widgets screen through the settings to the main screen. */
    private fun backToMain() {
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.settingsFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.mainFragment)
    }

    @Test
    fun J042_customiseWidgets() {
        mainShown()
        val history = string(R.string.main_event_story)
        openWidgetSettings()
        touch(rowWith(view(R.id.activeWidgetListView), R.id.titleView, history).findViewById<View>(R.id.deleteWidgetView))
        rowWith(view(R.id.disableWidgetListView), R.id.titleView, string(R.string.buttons_on_main_history))
        backToMain()
        // The history widget is off on the main screen, and stored so.
        settle { !widgetShown(history) }
        assertTrue(stored("101_WIDGETS").orEmpty().isNotEmpty())
        // Added again, it is back.
        openWidgetSettings()
        touch(rowWith(view(R.id.disableWidgetListView), R.id.titleView, string(R.string.buttons_on_main_history))
            .findViewById<View>(R.id.iconAddView))
        rowWith(view(R.id.activeWidgetListView), R.id.titleView, history)
        backToMain()
        settle { widgetShown(history) }
    }

    @Test
    fun J043_chooseArmingInterface() {
        mainShown()
        // Buttons (the default): the zones arm, the whole-facility switch isn't shown.
        settle { !view<View>(R.id.guardSwitch).isShown }
        click(R.id.settingsButton)
        waitFor(R.id.settingsFragment)
        click(R.id.interfaceView)
        waitFor(R.id.securityInterfaceFragment)
        settle { text(R.id.interfaceNameView) == string(R.string.security_view_buttons) }
        swipe(view(R.id.interfaceList), 0.9f, 0.1f)
        settle { text(R.id.interfaceNameView) == string(R.string.security_view_swipes) }
        click(R.id.chooseView)
        settle { stored("SECURITY_CONTROL") == "SWIPES" }
        waitFor(R.id.settingsFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.mainFragment)
        // Swipes: the main screen shows the switch that arms the whole facility.
        settle { view<View>(R.id.guardSwitch).isShown }
    }

    @Test
    fun J004_chatsBadge() {
        mainShown()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.supportFragment
        waitFor(R.id.supportFragment)
        // 2 unread messages and 3 notifications in the back end's counters.
        settle { tabs.getBadge(R.id.chatFragment)?.let { it.isVisible && it.number == 5 } == true }
    }

    @Test
    fun J005_unauthorizedCallReturnsToSignIn() {
        mainShown()
        // The session ends on the server (signed out elsewhere): the next call is answered 401.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "auth/logout/")
            .header("Authorization", "Token ${App.pendingTag}").post("".toRequestBody()).build()).execute().close()
        val zones = zonesSheet()
        touch(rowWith(zones, R.id.titleZoneView, "2 Кабинет").findViewById<View>(R.id.zoneLayout))
        waitFor(R.id.loginFragment)
        assertEquals("opened", zoneStatus(101, 1))
    }

    @Test
    fun J029_userAgreementFirst() {
        System.setProperty("krona.agreementUrl", backend.url("/static/docs/private-policy.pdf"))
        try {
            // Unlocked with the PIN, the customer who hasn't accepted the terms is shown them before the main screen.
            storePinKey("novikov@mail.example", "Novikov-2024", "2580")
            launch(R.id.authFragment)
            pressDigits("2580")
            waitFor(R.id.userAgreementFragment)
            settle { view<View>(R.id.progressBar).visibility == View.GONE }
            click(R.id.acceptButton)
            waitFor(R.id.mainFragment)
            settle { text(R.id.facilityTitleView) == "Гараж" }
            assertTrue(backend.state.user("novikov@mail.example")!!["profile"].asJsonObject["terms_of_use"].asBoolean)
        } finally {
            System.clearProperty("krona.agreementUrl")
        }
    }

    // Error paths the code handles

    @Test
    fun armingRefusedShowsServerMessage() {
        prefs { it[intPreferencesKey("ACTUAL_FACILITY")] = 102 }
        mainShown("Дача")
        val zones = zonesSheet()
        val row = rowWith(zones, R.id.titleZoneView, "1 Дом")
        touch(row.findViewById<View>(R.id.zoneLayout))
        val refusal = waitForAlert()
        assertEquals("Зона «Дом» не готова к постановке на охрану: открыта дверь", refusal.message())
        assertEquals("opened", zoneStatus(102, 0))
        // The customer closes the message and tries again: the zone is still off guard, so it is refused again.
        refusal.press()
        settle { !refusal.isShowing }
        touch(row.findViewById<View>(R.id.zoneLayout))
        assertEquals("Зона «Дом» не готова к постановке на охрану: открыта дверь", waitForAlert().message())
        assertEquals("opened", zoneStatus(102, 0))
    }

    @Test
    fun emptyFacilityList() {
        signInToMain("petrov@mail.example", "Petrov-2024")
        settle { true }
        assertEquals("", text(R.id.facilityTitleView))
        click(R.id.facilityTitleView)
        // The facility picker closes at once on an empty list.
        settle { nav.currentDestination?.id == R.id.mainFragment }
    }

    @Test
    fun alarmCallFailing() {
        signInToMain("orlova@mail.example", "Orlova-2024")
        settle { text(R.id.facilityTitleView) == "Офис" }
        touch(balanceWarning().findViewById<View>(R.id.closeIcon))
        holdAlarmButton()
        settle { true }
        // Nothing was sent: the dialog stays for another try.
        assertEquals(0, facility(103)["alarms"].asJsonArray.size())
        assertEquals(R.id.alarmButtonDialog, nav.currentDestination?.id)
    }
}
