package com.cyrafen.krona

import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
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
import repository.AuthRepository
import retrofit2.Retrofit
import stubs.backend.BackendServer
import viewmodel2.MainActivityViewModel

/** The app's start, each test through App and MainActivity with the back end's stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            System.setProperty("krona.baseUrl", backend.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty("krona.baseUrl")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh install: the app's preferences are empty. */
    @Before
    fun freshInstall() {
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    @After
    fun stop() = stopKoin()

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
        assertTrue(activity.viewModelStore.keys().any { it.endsWith(MainActivityViewModel::class.java.name) })
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.graph.startDestinationId)
    }
}
