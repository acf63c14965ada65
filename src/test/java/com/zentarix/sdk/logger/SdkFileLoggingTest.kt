/*
 * Writes the SDK's logs into a temporary folder through a Timber DebugRun and checks that a real
 * request path reaches a file. The token is obtained directly from the cloud's OAuth endpoint with
 * OkHttp and client credentials. The SDK is then built with it and pointed at the cloud URL for
 * every endpoint. After each test, logging is reset to DryRun before the server stops and the
 * folder is deleted.
 */
package com.zentarix.sdk.logger

import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.service.ClientInfo
import com.zentarix.sdk.network.service.HttpLogLevel
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import java.io.File
import java.nio.file.Files
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.CloudServer
import timber.log.Timber

/** J100: the SDK's file logging, with the SDK's calls to the video cloud's stand-in (stubs/cloud) as what it logs. */
@RunWith(RobolectricTestRunner::class)
class SdkFileLoggingTest {
    private val cloud = CloudServer.start()
    private val folder: File = Files.createTempDirectory("sdk-logs").toFile()

    @After
    fun stop() {
        // Logging is switched to DryRun first, so no file writer still targets the folder when it
        // is deleted two lines later.
        TimberLogger.init(DryRun)
        cloud.stop()
        folder.deleteRecursively()
    }

    @Test
    fun J100_sdkWritesItsLogFile() {
        TimberLogger.init(DebugRun(logFileWriterOption = LogFileWriterOptions(folder, minLogLevelToWrite = 2)))
        val grant = FormBody.Builder().add("grant_type", "client_credentials").add("client_id", "krona-backend")
            .add("client_secret", "backend-secret").add("owner", "1").build()
        val json = OkHttpClient().newCall(Request.Builder().url(cloud.url() + "auth/oauth/token").post(grant).build())
            .execute().use { it.body!!.string() }
        // The same temporary folder is handed to the SDK as well as to the log writer.
        val sdk = ZentarixNetworkSdk(
            AccessToken.fromJson(json), cloud.url(), cloud.url(), cloud.url(), cloud.url(), "client", "sample-api",
            "1.0.1", ClientInfo("device", "sample", "Android"), 300000, true, true, 3, false, TimberLogger, null,
            false, folder, HttpLogLevel.BASIC, false
        )
        val cameras = sdk.api5Service!!.getCameras().execute()
        // The ids are listed in the order the server returns them, not sorted.
        assertEquals(listOf("srv1:11", "srv1:13", "srv1:12"), cameras.map { it.id })
        // The writer works on its own thread and buffers: flushed, the file fills a moment later.
        Timber.forest().filterIsInstance<TreeImpl>().flatMap { it.getSinks().orEmpty() }
            .filterIsInstance<LogFileWriter>().forEach { it.flush() }
        val until = System.currentTimeMillis() + 10_000
        // Rereads every file under the folder, at any depth, on each check, so the result holds
        // whichever file the writer chose.
        fun logged() = folder.walk().filter { it.isFile }.joinToString("\n") { it.readText() }
        // Polls every 50 ms until the request path appears or ten seconds have passed since the
        // deadline was set.
        while (!logged().contains("/cameras?op=FIND") && System.currentTimeMillis() < until) Thread.sleep(50)
        // On failure the message is the full logged text, which shows what was written instead.
        assertTrue(logged(), logged().contains("/cameras?op=FIND"))
    }
}
