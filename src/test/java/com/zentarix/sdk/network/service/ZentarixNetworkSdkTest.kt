/*
 * Runs the network SDK against an OkHttp interceptor that answers every request itself, so no
 * request leaves the process. Each request is recorded as "METHOD url body" and counted under its
 * path plus op parameter. The replaceable answer lambda then picks the status and JSON from that
 * path and its call count, so a test can script polls and retries. The logger funnels every
 * message into logLines, which one test scans for tokens and secrets.
 */
package com.zentarix.sdk.network.service

import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.error.GenericError
import com.zentarix.sdk.network.data.error.OperationRestrictedError
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraBooleanConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.MicrophoneConfigMapper
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The SDK against a fake cloud answering inside OkHttp: config changes, mapped call errors, masked logs. */
@RunWith(RobolectricTestRunner::class)
class ZentarixNetworkSdkTest {
    @After
    fun stopApp() = stopKoin()

    private val token = "TOKEN-0123456789abcdef"
    private val refreshToken = "REFRESH-0123456789abcdef"
    private val requests = mutableListOf<String>()
    private val calls = mutableMapOf<String, Int>()
    private val logLines = mutableListOf<String>()
    /**
     * Default reply: HTTP 200 with an empty JSON object for any path.
     */
    private var answer: (path: String, call: Int) -> Pair<Int, String> = { _, _ -> 200 to "{}" }

    private val cloud = Interceptor { chain ->
        val request = chain.request()
        // Copies the request body into a buffer. A request without a body gives an empty string.
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        // The key is the encoded path plus "?op=" and the op parameter, e.g.
        // "/cameras/srv1:3?op=GET". A request without op gets "?op=null".
        val path = request.url.encodedPath + "?op=" + request.url.queryParameter("op")
        requests += "${request.method} ${request.url} $body"
        // The counter is raised before answer is called, so the first call on a path sees 1.
        calls[path] = (calls[path] ?: 0) + 1
        val (code, json) = answer(path, calls.getValue(path))
        // OkHttp's Response.Builder needs a request, protocol, code and message set before build,
        // so an empty message is still given.
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
            .body(json.toResponseBody("application/json".toMediaType())).build()
    }

    private val logger = object : Logger {
        override fun verbose(msg: Any?, stackOffset: Int?, stackDepth: Int?) { logLines += "$msg" }
        override fun info(msg: Any?, stackOffset: Int?, stackDepth: Int?) { logLines += "$msg" }
        override fun debug(msg: Any?, stackOffset: Int?, stackDepth: Int?) { logLines += "$msg" }
        override fun warn(msg: Any?, stackOffset: Int?, stackDepth: Int?) { logLines += "$msg" }
        override fun error(msg: Any?, stackOffset: Int?, stackDepth: Int?) { logLines += "$msg" }
        override fun critical(tag: String, msg: Any?, stackOffset: Int?, stackDepth: Int?) { logLines += "$msg" }
        override fun assert(condition: Any?, stackOffset: Int?, stackDepth: Int?) { logLines += "$condition" }
    }

    private val sdk = ZentarixNetworkSdk(
        null, "https://api.test/", "https://stream.test/", "https://api.test/", "https://api.test/",
        "client", "partner", "1.0", ClientInfo("device-1", "test", "Android"), 5_000, true, true, 1, false,
        logger, OkHttpClient.Builder().addInterceptor(cloud).build(), false, File("build-tmp"), HttpLogLevel.BODY, false
    ).apply { setAccessToken(accessToken(token, refreshToken)) }

    private fun accessToken(id: String, refresh: String) = AccessToken.fromJson(
        """{"access_token":"$id","refresh_token":"$refresh","token_type":"bearer","expires_in":3600,
           "api_host":"api.test","owner_id":7,"owner_type":"user","scope":"all"}"""
    )

    /**
     * The body a GET of the camera returns, with only microphone/enabled in the given sync state.
     */
    private fun configAnswer(state: String) =
        """{"success":true,"result":{"config":{"microphone/enabled":{"value":true,"state":"$state"}}}}"""

    @Test
    fun configChangeIsSentAndPolledUntilTheCameraSyncsIt() {
        answer = { path, call ->
            when (path) {
                "/cameras/srv1:3/config?op=UPDATE" -> 200 to """{"success":true,"result":{"state":"syncing"}}"""
                // the first poll still finds it syncing
                "/cameras/srv1:3?op=GET" -> 200 to configAnswer(if (call == 1) "syncing" else "synced")
                else -> 404 to "{}"
            }
        }
        val patch = MicrophoneConfigMapper.createMicrophoneEnabledPatch(true)
        // The suspend form of updateCameraConfig returns the final config map once polling ends.
        val configs = runBlocking { sdk.api5Service!!.updateCameraConfig("srv1:3", patch, 10, 40) }

        assertEquals(CameraBooleanConfig(true, CameraConfigState.SYNCED), MicrophoneConfigMapper(configs).microphoneEnabledConfig)
        // Three requests: the update, a first poll that still sees syncing, and a second poll that
        // sees synced.
        assertEquals(3, requests.size)
        // The token travels as the access_token query parameter, after the op parameter.
        assertTrue(requests[0], requests[0].startsWith("POST https://api.test/cameras/srv1:3/config?op=UPDATE&access_token=$token"))
        // The patch is sent under "patch" together with "wait":true.
        assertTrue(requests[0], requests[0].endsWith("""{"patch":{"microphone/enabled":true},"wait":true}"""))
        // Each poll asks only for the projection of the patched key.
        assertTrue(requests[1], requests[1].endsWith("""{"projection":{"config":{"microphone/enabled":1}}}"""))
    }

    @Test
    fun failedCallsArriveAsTheSdkErrorAndOnlyServerErrorsAreRetried() {
        val patch = MicrophoneConfigMapper.createMicrophoneEnabledPatch(false)
        // Every path now answers 403 with a v5 error body.
        answer = { _, _ -> 403 to """{"code":"OPERATION_RESTRICTED","message":"Not your camera"}""" }
        val restricted = assertThrows(OperationRestrictedError::class.java) {
            // The suspend call throws the mapped SDK error rather than returning a failed state.
            runBlocking { sdk.api5Service!!.updateCameraConfig("srv1:3", patch, 10, 40) }
        }
        assertEquals("Not your camera", restricted.originMessage)
        // A 403 is not retried: only one request was made.
        assertEquals(1, requests.size)

        answer = { _, _ -> 500 to """{"code":"INTERNAL","message":"try later"}""" }
        // The blocking execute form throws the mapped error too. An unknown code at 500 gives
        // GenericError.
        val serverError = assertThrows(GenericError::class.java) { sdk.api5Service!!.updateCameraConfig("srv1:3", patch).execute() }
        assertEquals(500, serverError.httpCode)
        // one retry allowed: the first try and one more
        assertEquals(3, requests.size)
    }

    @Test
    fun loggedRequestsShowNoTokensOrSecrets() {
        val newToken = "NEWTOKEN-0123456789abcdef"
        val newRefresh = "NEWREFRESH-0123456789abcdef"
        // The token endpoint answers with new tokens and an hmac_secret. Every other path returns
        // an empty camera list.
        answer = { path, _ ->
            if (path.startsWith("/auth/oauth/token")) 200 to """{"access_token":"$newToken","refresh_token":"$newRefresh",
                "token_type":"bearer","expires_in":3600,"api_host":"api.test","owner_id":7,"owner_type":"user",
                "hmac_secret":"HMAC-0123456789abcdef"}"""
            else 200 to """{"success":true,"result":{"count":0,"items":[]}}"""
        }
        val refreshed = CountDownLatch(1)
        // The callback's third argument reports success, and the latch lets the test wait up to
        // five seconds for it.
        sdk.runWithFreshAccessToken(true) { _, _, success -> if (success) refreshed.countDown() }
        assertTrue(refreshed.await(5, TimeUnit.SECONDS))
        // The refreshed access token replaced the one set at construction.
        assertEquals(newToken, sdk.accessToken!!.id)
        sdk.api5Service!!.getCameras().execute()

        val log = logLines.joinToString("\n")
        // Masking keeps all but the last six characters, so REFRESH-0123456789abcdef is logged as
        // REFRESH-0123456789******. The refresh token seen here is the old one, sent in the
        // refresh request.
        assertTrue(log, log.contains("refresh_token=REFRESH-0123456789******"))
        // The new access token appears masked in the camera request that used it.
        assertTrue(log, log.contains("access_token=NEWTOKEN-0123456789******"))
        listOf(token, refreshToken, newToken, newRefresh, "HMAC-0123456789abcdef").forEach {
            assertFalse("$it logged", log.contains(it))
        }
        // The request itself still carries the full new token, so masking affects only the log.
        assertTrue(requests.last(), requests.last().contains("access_token=$newToken"))
    }
}
