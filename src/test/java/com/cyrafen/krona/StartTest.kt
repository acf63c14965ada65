/*
 * Robolectric tests that start the app through MainActivity against a local BackendServer, which
 * is started once for the class and whose base URL reaches the app through the "krona.baseUrl"
 * system property. Each test begins with cleared DataStore preferences and ends by stopping Koin.
 * settle polls the main looper in real time until a condition holds. The tests cover the Koin
 * wiring, onboarding-then-login routing, the no-network banner and the ProcessPhoenix restart
 * after a long absence.
 */
package com.cyrafen.krona

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.core.view.isVisible
import com.cyrafen.krona.flow.fingerTap
import com.jakewharton.processphoenix.ProcessPhoenix
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.cache.DataStore
import app.cache.dataStore
import app.input.InputHandler
import app.network.AuthApi
import com.cyrafen.krona.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AuthRepository
import retrofit2.Retrofit
import stubs.backend.BackendServer
import viewmodel2.MainActivityViewModel
import java.time.Duration

/** The app's start, each test through App and MainActivity with the back end's stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * One server serves every test in the class and is stopped only after the last test.
     */
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            // Set before any activity is built: J001 checks that the Retrofit held by Koin has
            // exactly this base URL.
            System.setProperty("krona.baseUrl", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            // Cleared so that test classes run later in the same JVM don't see this URL.
            System.clearProperty("krona.baseUrl")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh install: the app's preferences are empty. */
    @Before
    fun freshInstall() {
        // runBlocking waits until the cleared preferences are written, so the next launch sees a
        // first run and routes to onboarding.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    /**
     * Clears the global Koin context that J001 reads, so no test sees the context started by the
     * previous one.
     */
    @After
    fun stop() = stopKoin()

    /**
     * setup() drives the activity through create, start, postCreate, resume and visible, so the
     * splash can route at once.
     */
    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Runs the main looper, in real time too (DataStore works on background threads), until [done]. */
    private fun settle(done: () -> Boolean) {
        // The limit is 5000 ms of wall-clock time. If done never holds, the loop ends quietly and
        // the caller's own assertion reports the failure.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass advances the looper clock by 50 ms and sleeps 10 ms of real time, so
            // posted delays and background DataStore work can both finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // A last idle runs whatever the final pass posted, even when done already held before the
        // loop.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun MainActivity.nav(): NavController = findNavController(R.id.fragmentContainerView)

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun J001_appStartsKoinAndMainActivityBuildsItsViewModel() {
        // Created only: the splash, not yet started, hasn't routed.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertTrue(app is App)
        val koin = GlobalContext.get()
        assertEquals(backend.baseUrl(), koin.get<Retrofit>().baseUrl().toString())
        koin.get<AuthApi>()
        koin.get<AuthRepository>()
        koin.get<DataStore>()
        koin.get<InputHandler>()
        // ViewModelProvider's default key ends with the ViewModel class's canonical name, so
        // endsWith finds it without knowing the key's prefix.
        assertTrue(activity.viewModelStore.keys().any { it.endsWith(MainActivityViewModel::class.java.name) })
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Only the start destination is checked, because the splash hasn't routed while the
        // activity is merely created.
        assertEquals(R.id.splashFragment, host.navController.graph.startDestinationId)
    }

    @Test
    fun J012_firstRunOpensOnboardingThenNextRunWithNobodySignedInOpensLogin() {
        val firstRun = Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = firstRun.get()
        settle { first.nav().currentDestination?.id == R.id.onBoardingFragment }
        assertEquals(R.id.onBoardingFragment, first.nav().currentDestination?.id)
        // The first activity is torn down before the second launch, so the next start reads what
        // the first run stored in DataStore.
        firstRun.pause().stop().destroy()

        val next = launch()
        settle { next.nav().currentDestination?.id == R.id.loginFragment }
        assertEquals(R.id.loginFragment, next.nav().currentDestination?.id)
    }

    @Test
    fun J013_onboardingShowsItsPagesAndLeavesToLogin() {
        val activity = launch()
        settle { activity.nav().currentDestination?.id == R.id.onBoardingFragment }
        assertEquals(app.getString(R.string.on_boarding_step_one), activity.text(R.id.titleOnBoardingView))
        assertEquals(app.getString(R.string.start), activity.text(R.id.resumeButton))
        val pager = activity.findViewById<ViewPager2>(R.id.onBoardingViewPager)
        // Three pages, so index 2 set below is the last one.
        assertEquals(3, pager.adapter!!.itemCount)
        pager.currentItem = 2
        settle { activity.text(R.id.titleOnBoardingView) == app.getString(R.string.on_boarding_step_three) }
        assertEquals(app.getString(R.string.on_boarding_step_three), activity.text(R.id.titleOnBoardingView))
        fingerTap(activity.findViewById<TextView>(R.id.resumeButton))
        settle { activity.nav().currentDestination?.id == R.id.loginFragment }
        assertEquals(R.id.loginFragment, activity.nav().currentDestination?.id)
    }

    @Test
    fun J003_bannerShowsOnEachLossOfNetworkAndItsButtonClosesIt() {
        val activity = launch()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork
        val banner = activity.findViewById<View>(R.id.outOfInternetLayout)
        // Null capabilities on the active network make it read as having no connection.
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle { banner.isVisible }
        assertTrue(banner.isVisible)
        fingerTap(activity.findViewById<View>(R.id.outOfInternetCloseButton))
        // Only the inner container is closed. The banner layout itself is hidden later, when the
        // network comes back.
        assertFalse(activity.findViewById<View>(R.id.outOfInternetContainer).isVisible)
        // Capabilities with a Wi-Fi transport make the network read as connected again.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle { !banner.isVisible }
        assertFalse(banner.isVisible)
        // A later loss of network shows the banner again.
        shadowOf(connectivity).setNetworkCapabilities(network, null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // isShown holds only if every ancestor is visible too, so this also proves that the
        // container closed earlier was reopened.
        settle { banner.isShown }
        assertTrue(banner.isShown)
    }

    @Test
    fun J006_returnAfterMoreThanTwoMinutesRestartsTheApp() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Back within two minutes: no restart.
        controller.pause().stop().restart().start().resume()
        // Returning at once starts no activity, so nothing is queued.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Stopped three minutes ago (the time MainActivity records in onStop).
        controller.pause().stop()
        // A private field is written by reflection. 3 × 60 × 1000 = 180000 ms back, which is past
        // the two-minute limit of 120000 ms.
        MainActivity::class.java.getDeclaredField("lastStoppedAt").apply { isAccessible = true }
            .set(activity, System.currentTimeMillis() - 3 * 60 * 1000)
        controller.restart().start().resume()
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(ProcessPhoenix::class.java.name, restart.component!!.className)
        // ProcessPhoenix carries the intents to relaunch in this extra. single() also asserts that
        // there is exactly one.
        val relaunch = restart.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(MainActivity::class.java.name, relaunch.component!!.className)
    }
}
