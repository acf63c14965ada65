package com.cyrafen.krona.flow

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.cache.dataStore
import app.input.ZentarixSdk
import app.security.KeyStoreHelper
import com.cyrafen.krona.App
import com.cyrafen.krona.R
import com.cyrafen.krona.ui.activity.MainActivity
import com.zentarix.sdk.player.vlc.ZentarixVlcPlayerSdk
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration
import stubs.cloud.CloudServer

/** Every text under [v], in order. */
fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** Fails, naming it, where another touchable window (a dialog, a sheet) is shown over [v]'s: a device's touch goes to the topmost. */
fun assertTopWindow(v: View, name: String) {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val manager = global.getMethod("getInstance").invoke(null)
    fun <T> field(field: String) = global.getDeclaredField(field).apply { isAccessible = true }.get(manager) as List<T>
    val windows = field<View>("mViews")
    val params = field<WindowManager.LayoutParams>("mParams")
    for (i in windows.indexOf(v.rootView) + 1 until windows.size) {
        val over = windows[i]
        if (!over.isShown || params[i].flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0) continue
        val window = ShadowDialog.getShownDialogs().firstOrNull { it.window?.decorView === over } ?: over
        throw AssertionError("$name is under another window (${window.javaClass.simpleName}): ${texts(over).filter { it.isNotEmpty() }}")
    }
}

/**
 * A touch down and up at the middle of [v], dispatched to its window as a finger's. Fails where a finger couldn't hit it
 * (not shown, no size, outside its window, under another window); a view that covers it or a listener that swallows the touch leaves the job undone.
 */
fun fingerTap(v: View) {
    val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.toString())
    assertTrue("$name is not shown", v.isShown)
    assertTopWindow(v, name)
    assertTrue("$name has no size (${v.width} x ${v.height})", v.width > 0 && v.height > 0)
    val at = IntArray(2).also { v.getLocationInWindow(it) }
    val x = at[0] + v.width / 2f
    val y = at[1] + v.height / 2f
    val root = v.rootView
    assertTrue("$name is outside its window", x >= 0 && y >= 0 && x < root.width && y < root.height)
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        root.dispatchTouchEvent(event)
        event.recycle()
    }
    // The click is posted at the touch's end, as on a device.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The tests' one driver (every area's jobs): drives the app as a user does, from MainActivity, against the back end's stand-in (stubs/backend)
 * and the video cloud's (stubs/cloud; the app's cloud hosts, ZentarixSdk's settings, point at it).
 * Each test gets a fresh back end and empty app preferences, with the tour already seen, so the
 * splash routes to sign-in (or to the PIN screen when a PIN key is stored).
 */
abstract class AuthFlow {
    lateinit var backend: BackendServer
    lateinit var cloud: CloudServer
    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // A device's fingerprint: the cloud SDK answers its calls on the calling (network) thread when it sees
        // Robolectric's (com.zentarix.sdk.network.utils.isTestRun), where the app's screens expect the main thread.
        ShadowBuild.setFingerprint("krona/device")
        // A device that a finger uses is in touch mode, and each window opens in it: buttons take no focus, so no focus
        // moving onto a list's row (as a window gets its focus back) scrolls the list under the next tap.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        backend = BackendServer.start()
        System.setProperty("krona.baseUrl", backend.baseUrl())
        cloud = CloudServer.start()
        System.setProperty(ZentarixSdk.API_URL_PROPERTY, cloud.url())
        System.setProperty(ZentarixSdk.STREAMING_URL_PROPERTY, cloud.url())
        App.pendingTag = null
        // Each test is a fresh process: the VLC player SDK's process-wide factory (made once, with the first camera list) is unset.
        ZentarixVlcPlayerSdk::class.java.getDeclaredField("factory").apply { isAccessible = true }.set(null, null)
        App.isAuthorized = false
        prefs { it.clear(); it[booleanPreferencesKey("ON_BOARDING_SHOWN")] = true }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty("krona.baseUrl")
        cloud.stop()
        System.clearProperty(ZentarixSdk.API_URL_PROPERTY)
        System.clearProperty(ZentarixSdk.STREAMING_URL_PROPERTY)
    }

    fun prefs(block: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) =
        runBlocking { app.dataStore.edit { block(it) } }

    fun stored(key: String): String? = runBlocking { app.dataStore.data.first()[stringPreferencesKey(key)] }

    fun storedFlag(key: String): Boolean? = runBlocking { app.dataStore.data.first()[booleanPreferencesKey(key)] }

    /** Starts the app and waits for the splash to open [expected]. */
    fun launch(expected: Int = R.id.loginFragment) {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first dialog is slow to build under Robolectric (class loading); shown once here, the
        // progress dialog then doesn't hold the main thread past the repositories' 500 ms states.
        activity.setVisible(true)
        activity.setVisible(false)
        waitFor(expected)
    }

    val nav: NavController get() = activity.findNavController(R.id.fragmentContainerView)

    val screen: View
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Runs the main looper in real time until [done] holds, while the app's background work posts back. */
    fun settle(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val until = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < until) { "timed out; screen: ${nav.currentDestination?.label ?: nav.currentDestination}" }
            Thread.sleep(10)
        }
    }

    fun waitFor(destination: Int) {
        settle { nav.currentDestination?.id == destination }
        // The new screen's view is up once the fragment transaction has run.
        settle { runCatching { screen }.isSuccess }
    }

    fun <V : View> view(id: Int): V = screen.findViewById<V>(id)!!

    fun type(id: Int, text: String) {
        view<TextView>(id).text = text
        settle { true }
    }

    fun click(id: Int) = touch(view<View>(id))

    /** Taps [v] as a finger does ([fingerTap]), once brought on screen as a user scrolls to it. */
    fun touch(v: View) {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        settle { true }
        // A finger lands once the list around the view has stopped moving and is laid out (frames wait for the clock):
        // a touch on a list that is still scrolling only stops the scroll.
        val list = generateSequence(v.parent) { it.parent }.filterIsInstance<RecyclerView>().firstOrNull()
        settle {
            val still = list == null || list.scrollState == RecyclerView.SCROLL_STATE_IDLE && !list.isLayoutRequested && !list.hasPendingAdapterUpdates()
            if (!still) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            still
        }
        fingerTap(v)
        settle { true }
    }

    fun text(id: Int): String = view<TextView>(id).text.toString()

    /** Taps [v] once the app's 500 ms guard against double taps has passed on the paused clock. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        touch(v)
    }

    fun tap(id: Int) = tap(view<View>(id))

    /** A finger's swipe across [v] through its window, from [from] to [to] of its width, until the screen settles. */
    fun swipe(v: View, from: Float, to: Float) {
        assertTopWindow(v, "the swipe")
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val y = at[1] + v.height / 2f
        val start = SystemClock.uptimeMillis()
        val steps = 10
        for (i in 0..steps) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; steps -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val event = MotionEvent.obtain(start, start + i * 16L, action, at[0] + v.width * (from + (to - from) * i / steps), y, 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle { true }
    }

    /** The last alert shown with a message (the progress dialog has none). */
    fun alert(): AlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .last { it.isShowing && !it.findViewById<TextView>(android.R.id.message)?.text.isNullOrEmpty() }

    fun waitForAlert(): AlertDialog {
        settle { runCatching { alert() }.isSuccess }
        return alert()
    }

    fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    fun AlertDialog.press(which: Int = DialogInterface.BUTTON_POSITIVE) {
        touch(getButton(which))
    }

    /** Taps row [which] of the dialog's item list (setItems), as a finger does. */
    fun AlertDialog.pick(which: Int) {
        settle { listView.childCount > which }
        touch(listView.getChildAt(which))
        // A list row clicks once its pressed state has shown (AbsListView), as the time after a finger's lift passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration().toLong()))
        settle { true }
    }

    fun assertScreen(destination: Int) = assertEquals(
        activity.resources.getResourceEntryName(destination),
        nav.currentDestination?.let { activity.resources.getResourceEntryName(it.id) })

    /** E-mail then password, as a user signs in; ends where the back end's redirect leads. */
    fun signIn(email: String, password: String, expected: Int) {
        type(R.id.emailInputText, email)
        click(R.id.nextButton)
        waitFor(R.id.enterPasswordFragment)
        type(R.id.passwordInputText, password)
        click(R.id.enterButton)
        waitFor(expected)
    }

    /** What a customer who set a PIN earlier has stored: the sign-in key under the PIN. */
    fun storePinKey(email: String, password: String, pin: String) {
        val body = """{"username":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "auth/login/").post(body).build())
            .execute().use { it.body!!.string() }
        val key = com.google.gson.JsonParser.parseString(answer).asJsonObject["key"].asString
        prefs { it[stringPreferencesKey("KEY")] = KeyStoreHelper().encrypt(key, pin) }
    }

    /** A customer who set the PIN 2580 earlier starts the app and unlocks it: the main screen. */
    fun signInToMain(email: String = "ivanov@mail.example", password: String = "Krona-2024") {
        storePinKey(email, password, "2580")
        launch(R.id.authFragment)
        pressDigits("2580")
        waitFor(R.id.mainFragment)
    }

    fun pressDigits(digits: String) = digits.forEach {
        val id = when (it) {
            '0' -> R.id.keyboardZero; '1' -> R.id.keyboardOne; '2' -> R.id.keyboardTwo; '3' -> R.id.keyboardThree
            '4' -> R.id.keyboardFour; '5' -> R.id.keyboardFive; '6' -> R.id.keyboardSix; '7' -> R.id.keyboardSeven
            '8' -> R.id.keyboardEight; else -> R.id.keyboardNine
        }
        click(id)
    }
}
