/*
 * Each test signs in, fetches the player of a back-end camera and installs the token built from it
 * on the SDK's network client, then drives the SDK's asynchronous calls. Callbacks arrive off the
 * test thread, so they append to CopyOnWriteArrayLists and the test waits with settle until the
 * collected states meet a condition. Config patches are checked twice: first in the call's final
 * state, then in the camera list read afterwards. Live preview is checked through the listener's
 * callbacks, and the provider is closed before the asserts.
 */
package com.zentarix.sdk

import android.graphics.Bitmap
import com.cyrafen.krona.flow.AuthFlow
import com.zentarix.sdk.core.data.CameraTag
import com.zentarix.sdk.livepreview.ILivePreviewListener
import com.zentarix.sdk.livepreview.LivePreviewProvider
import com.zentarix.sdk.logger.TimberLogger
import com.zentarix.sdk.network.data.error.NetworkError
import com.zentarix.sdk.network.data.v5.Camera
import com.zentarix.sdk.network.data.v5.ImageQuality
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraBooleanConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.networkcall.CallStatusListener
import com.zentarix.sdk.network.networkcall.NetworkCall
import com.zentarix.sdk.network.networkcall.NetworkCallState
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.CameraRepository
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SDK's caller jobs of the camera settings: J097 (the camera config model read and patched) and J103 (live
 * preview stills), through the SDK's public calls as the app's code makes them, with the token the app gets for a
 * camera (CameraSettingViewModel.initZentarixSdk), against the video cloud's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SdkCallerJobsTest : AuthFlow() {

    /** The signed-in customer's cloud SDK with the player token of back-end camera [camera]. */
    private fun networkSdk(camera: Int): ZentarixNetworkSdk {
        // Sign-in runs before the repository lookup and the player request, which act for the
        // signed-in customer.
        signInToMain()
        val repository = GlobalContext.get().get<CameraRepository>()
        val player = runBlocking { repository.getCameraPlayer(camera) }
        val sdk = repository.getZentarixSdk()
        // The token JSON comes from the SDK's helper for this player. Once set, every later
        // api5Service call on the returned client carries it.
        sdk.networkSdk!!.setAccessToken(AccessToken.fromJson(sdk.buildAccessTokenJson(player)))
        return sdk.networkSdk!!
    }

    /**
     * Enqueues the camera list call and blocks in settle until a list arrives. A failing call
     * leaves the list null, so the test can only end through settle itself.
     */
    private fun cameras(sdk: ZentarixNetworkSdk): List<Camera> {
        var cameras: List<Camera>? = null
        sdk.api5Service!!.getCameras().enqueue(object : CallStatusListener<List<Camera>> {
            override fun onChanged(call: NetworkCall<List<Camera>>?, status: CallStatusListener.CallStatus, value: List<Camera>?, error: NetworkError?) {
                // The listener may be called once per status change, and only a call that carries
                // a value sets the result.
                if (value != null) cameras = value
            }
        })
        settle { cameras != null }
        return cameras!!
    }

    @Test
    fun J097_cameraConfigPatchedAndRead() {
        val sdk = networkSdk(11)
        val states = CopyOnWriteArrayList<NetworkCallState<Map<String, CameraConfig>>>()
        // The callback receives each NetworkCallState of the patch call in turn. The result value
        // is a map keyed by config path, the same keys as the patch.
        sdk.api5Service!!.updateCameraConfig("srv1:11", mapOf("microphone/enabled" to false, "sound_detection/sensitivity" to 40), 500, 500) {
            states += it
        }
        // Only a completed status ends the wait, so earlier in-progress states are skipped and the
        // last entry is the final one.
        settle { states.lastOrNull()?.status?.isCompleted() == true }
        assertEquals(CameraConfigState.SYNCED, states.last().v!!["microphone/enabled"]!!.state)
        // The camera read next carries the config, as the mappers give it.
        val camera = cameras(sdk).first { it.id == "srv1:11" }
        assertEquals(CameraBooleanConfig(false, CameraConfigState.SYNCED), camera.microphoneConfig.microphoneEnabledConfig)
        // The sensitivity patched as 40 comes back as the range config's chosen point.
        assertEquals(40, camera.soundDetectorConfig.soundDetectorRangeConfig!!.chosenPoint)
    }

    @Test
    fun J097_refusedPatchFailsAndChangesNothing() {
        val sdk = networkSdk(12)
        val states = CopyOnWriteArrayList<NetworkCallState<Map<String, CameraConfig>>>()
        // Camera srv1:12 has no sound detector.
        sdk.api5Service!!.updateCameraConfig("srv1:12", mapOf("sound_detection/enabled" to true), 500, 500) { states += it }
        settle { states.lastOrNull()?.status?.isCompleted() == true }
        // A refused patch still completes, with status FAILED and the error carried in the state's
        // e field.
        assertEquals(CallStatusListener.CallStatus.FAILED, states.last().status)
        assertEquals("FEATURE_NOT_SUPPORTED", states.last().e!!.codeName)
        // The enabled switch of the sound detector still reads null after the refusal, so the
        // patch applied nothing.
        assertEquals(null, cameras(sdk).first { it.id == "srv1:12" }.soundDetectorConfig.soundDetectorEnabledConfig)
    }

    @Test
    fun J103_livePreviewStillReachesListener() {
        val sdk = networkSdk(11)
        val stills = CopyOnWriteArrayList<Bitmap?>()
        val seen = CopyOnWriteArrayList<String>()
        val provider = LivePreviewProvider(sdk, TimberLogger)
        val tag = CameraTag.valueOf("srv1:11")
        val listener = object : ILivePreviewListener {
            override fun onConnecting(cameraTag: CameraTag) { seen += "connecting" }
            override fun onOpen(cameraTag: CameraTag) { seen += "open" }
            override fun onError(cameraTag: CameraTag, error: NetworkError) { seen += "error ${error.codeName}" }
            override fun onPreview(cameraTag: CameraTag, bitmap: Bitmap?) { stills += bitmap }
        }
        // request reports acceptance synchronously. The frames themselves arrive later through
        // onPreview.
        assertTrue(provider.request(tag, 5f, ImageQuality.LOW, listener))
        // Waiting for two stills shows a stream, not a single frame. closeAll then stops further
        // callbacks before the lists are checked.
        settle { stills.size >= 2 }
        provider.closeAll()
        // Only connecting and then open were reported, in that order, and no error came before the
        // stills.
        assertEquals(listOf("connecting", "open"), seen.toList())
        // Each still is the cloud's 4x3 picture of the camera.
        val still = stills.first()!!
        assertEquals(4, still.width)
        assertEquals(3, still.height)
    }

    @Test
    fun J103_unknownCameraReportsError() {
        val sdk = networkSdk(11)
        val errors = CopyOnWriteArrayList<String>()
        val listener = object : ILivePreviewListener {
            override fun onConnecting(cameraTag: CameraTag) = Unit
            override fun onOpen(cameraTag: CameraTag) = Unit
            override fun onError(cameraTag: CameraTag, error: NetworkError) { errors += error.codeName }
            override fun onPreview(cameraTag: CameraTag, bitmap: Bitmap?) = Unit
        }
        // No such camera for this customer.
        LivePreviewProvider(sdk, TimberLogger).request(CameraTag.valueOf("srv1:99"), 1f, ImageQuality.LOW, listener)
        settle { errors.isNotEmpty() }
        // single() also asserts that exactly one error was reported for the unknown camera.
        assertEquals("CAMERA_NOT_FOUND", errors.single())
    }
}
