/*
 * Checks how the real chat and main repositories treat server answers, by running them against a
 * MockWebServer. Each test queues replies, calls a repository method, then inspects the request
 * the server recorded and the returned value. Through recording, it also inspects the UiState
 * values the repository posted. Koin is stopped after each test, so the next test's Application
 * can start it again.
 */
package app.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import app.cache.DataStore
import app.network.NotificationApi
import app.network.ObjectApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ui.base.UiState
import viewmodel2.MainActivityViewModel

/**
 * The rules every repository follows (api.md, "How each outcome is handled"), through the real
 * repositories against a local HTTP server.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoryRulesTest {
    private val server = MockWebServer()
    /**
     * A getter, so each use reads the Application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        server.start()
        // Retrofit requires a base URL that ends in a slash; ending it in /api/ makes each
        // relative endpoint resolve under /api/.
        retrofit = Retrofit.Builder().baseUrl(server.url("/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun stop() {
        server.shutdown()
        stopKoin()
    }

    /**
     * The server serves queued replies in order, one per request.
     */
    private fun reply(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    private fun chat() = ChatRepositoryImpl(DataStore(app), retrofit.create(NotificationApi::class.java))

    /** Runs [call] off the main thread while the main looper delivers [states]' values to a list. */
    private fun <T> recording(states: LiveData<UiState>, call: suspend () -> T): Pair<T, List<UiState?>> {
        val seen = mutableListOf<UiState?>()
        // Registered before the call starts, so every posted value arrives while the list is
        // already watching.
        states.observeForever { seen += it }
        // The call runs on the IO dispatcher so that this thread stays free to run the main
        // looper, where postValue delivers values to the observer.
        val job = CoroutineScope(Dispatchers.IO).async { call() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle after completion delivers a value posted just before the job ended.
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { job.await() } to seen
    }

    @Test
    fun successfulAnswersAreMappedToDomainValues() {
        reply(200, """{"id":7,"subject":"Счёт","body":"Оплатите","sent_at":"2024-05-01","action_url":"https://x"}""")
        val message = runBlocking { chat().getMessage(7) }!!
        // takeRequest returns the recorded request; here it checks the path the repository built
        // from id 7.
        assertEquals("/api/messages/7/", server.takeRequest().path)
        assertEquals(listOf("2024-05-01", "Счёт", "Оплатите", "https://x"), listOf(message.date, message.title, message.info, message.url))

        val main = MainRepositoryImpl(app, retrofit.create(ObjectApi::class.java), DataStore(app))
        reply(200, """{"status":200,"description":"Под охраной"}""")
        val guard = runBlocking { main.setGuard("1", "on") }!!
        assertEquals(200, guard.code)
        assertEquals("Под охраной", guard.message)
        // The guard mode is expected in the JSON request body, not in the path.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"mode\":\"on\""))
    }

    @Test
    fun unauthorizedIsPostedAndThenClearedOtherCodesAreErrors() {
        val repository = chat()
        reply(401, """{"detail":"Недопустимый токен."}""")
        val (unauthorized, states) = recording(repository.uiStateLiveData) { repository.getNotification(3) }
        assertNull(unauthorized)
        // On a 401 the chat repository posts exactly one non-null state, Unauthorized carrying the
        // raw error body, and then null.
        val first = states.filterNotNull().single() as UiState.UiStateUnauthorized
        assertEquals("""{"detail":"Недопустимый токен."}""", first.message)
        assertNull(states.last())

        val main = MainRepositoryImpl(app, retrofit.create(ObjectApi::class.java), DataStore(app))
        reply(401, """{"detail":"Учётные данные не были предоставлены."}""")
        val (_, mainStates) = recording(main.uiStateLiveData) { main.loadPeldaRo() }
        // For the main repository the same code leaves only a Loading state before the null, with
        // no Unauthorized.
        assertTrue(mainStates.filterNotNull().single() is UiState.UiStateLoading)
        assertNull(mainStates.last())

        reply(500, "oops")
        // A 500 makes the call return null and leaves an Error state holding the status code, with
        // the raw body as its message.
        val (failed, errors) = recording(main.uiStateLiveData) { main.loadPeldaRo() }
        assertNull(failed)
        val error = errors.last() as UiState.UiStateError
        assertEquals(500, error.code)
        assertEquals("oops", error.message)
    }

    @Test
    fun koinBuildsTheMainActivityViewModel() {
        // App (the manifest's Application) has started Koin with its modules.
        val viewModel = GlobalContext.get().get<MainActivityViewModel>()
        assertTrue(viewModel.mainRepository is MainRepositoryImpl)
        assertTrue(viewModel.counterRepository is CounterMessageRepositoryImpl)
    }
}
