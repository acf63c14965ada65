/*
 * Parses a camera list in the cloud's success/result/items envelope with the SDK's shared Gson
 * straight into List<Camera>, so the envelope is unwrapped during deserialization. The tests check
 * the plain fields, the features and permissions turned into typed values, and the config mappers
 * that read the "config" map. They also check equality of recording intervals and the JSON of a
 * sound detector update.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.reflect.TypeToken
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraBooleanConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState
import com.zentarix.sdk.network.data.v5.cameraconfig.NighVisionMode
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A v5 camera list as the cloud answers it, read into the SDK's Camera and its config mappers. */
class CameraModelsTest {

    /**
     * The one camera's config holds deliberate edge cases. Sensitivity is syncing and has a
     * last_known_value, night vision's range has an unknown mode, the sound switch has a
     * non-boolean value, and only stream 0 has an fps entry.
     */
    private val cameraList = """{"success":true,"result":{"count":1,"items":[{
        "id":"srv1:3","server":"srv1","name":"Porch","online":true,"connected":true,"rotation":180,
        "permissions":["view","admin"],"features":["ptz_pan","image/upside_down","motion_detector"],
        "turned_off_until":0,"cloud_archive_mode":{"current":"detection","available":["off","detection"]},
        "config":{
          "microphone/enabled":{"value":true,"type":"bool","state":"synced"},
          "microphone/sensitivity":{"value":4.0,"range":[0.0,10.0,1.0],"state":"syncing","last_known_value":3.0},
          "night_vision/mode":{"value":"auto","range":["on","off","auto","x"],"state":"failed_to_sync"},
          "sound_detection/enabled":{"value":"yes","state":"synced"},
          "streams/0/fps":{"value":25.0,"range":[15.0,25.0],"state":"synced"}}}]}}"""

    private fun cameras(): List<Camera> = ZentarixNetworkSdk.defaultGson.fromJson(
        cameraList, object : TypeToken<List<Camera>>() {}.type
    )

    @Test
    fun readsCameraListFromItsEnvelope() {
        val camera = cameras().single()
        // serverId is read from the "server" field.
        assertEquals(listOf("srv1:3", "srv1", "Porch"), listOf(camera.id, camera.serverId, camera.name))
        assertEquals(180, camera.rotation)
        assertEquals(setOf(PtzFeature.PAN), camera.ptzFeatures)
        // PTZ permission holds here although the listed permissions are only view and admin.
        assertEquals(true, camera.hasPermission(com.zentarix.sdk.network.data.v4.camera.CameraPermissionTypes.PTZ))
        assertEquals(CloudArchiveMode.DETECTION, camera.cloudArchiveMode.current)
        assertEquals(true, camera.hasMotionDetectorFeature)
    }

    @Test
    fun readsCameraConfigThroughItsMappers() {
        val camera = cameras().single()
        assertEquals(CameraBooleanConfig(true, CameraConfigState.SYNCED), camera.microphoneConfig.microphoneEnabledConfig)
        camera.microphoneConfig.microphoneSensitivityConfig!!.let {
            // Float JSON values become ints: value 4.0 with range [0.0,10.0,1.0] gives chosen
            // point 4, range 0..10 and granularity 1. The chosen point is the value, not the
            // last_known_value 3.0.
            assertEquals(listOf(4, 0, 10, 1), listOf(it.chosenPoint, it.range.first, it.range.last, it.granularity))
            assertEquals(CameraConfigState.SYNCING, it.state)
        }
        camera.nighVisionConfig.nightVisionState!!.let {
            assertEquals(NighVisionMode.AUTO, it.value)
            // unknown modes in the range are dropped
            assertEquals(listOf(NighVisionMode.ON, NighVisionMode.OFF, NighVisionMode.AUTO), it.range)
            // The state string failed_to_sync maps to FAILED_TO_SYNC.
            assertEquals(CameraConfigState.FAILED_TO_SYNC, it.state)
        }
        // a non-boolean value gives no switch
        assertNull(camera.soundDetectorConfig.soundDetectorEnabledConfig)
        // streams/0/fps feeds the main stream mapper, and the value 25.0 is read as 25.
        assertEquals(25, camera.videoStreamConfigMapper.mainStreamConfigMapper.fpsConfig!!.value)
        // No other stream has an fps key, so the sub stream's fps config is null rather than a
        // default.
        assertNull(camera.videoStreamConfigMapper.subStreamConfigMapper.fpsConfig)
    }

    @Test
    fun recordingIntervalsDifferInTheirTimes_aSoundDetectorWithoutSensitivitySendsNone() {
        val mode = IntervalScheduleValueWrapper(RecordingScheduleMode.CONTINUOUS)
        // Two intervals with the same start and mode differ when their end times differ.
        assertNotEquals(RecordingDayScheduleInterval("08:00:00", "12:00:00", mode), RecordingDayScheduleInterval("08:00:00", "18:00:00", mode))
        // Likewise when only the start times differ.
        assertNotEquals(RecordingDayScheduleInterval("06:00:00", "12:00:00", mode), RecordingDayScheduleInterval("08:00:00", "12:00:00", mode))
        // A null sensitivity is left out of the JSON entirely rather than written as null.
        assertEquals("""{"enabled":true}""", ZentarixNetworkSdk.toJson(SoundDetectorUpdateRequest(SoundDetector(true, null)).options))
    }
}
