/*
 * Models a camera record that Gson builds from JSON, with each snake_case key mapped to a Kotlin
 * property through the aliased SerializedName annotation. The nullable raw config map is the state
 * that every config accessor shares. Each getter wraps that map, or an empty map when it is null,
 * in a newly built mapper. No mapper is cached, so every read reflects the map as it is now. The
 * overridden properties fulfil the feature, permission, service and connection-status interfaces.
 */
package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.data.v5.cameraconfig.LedConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.MicrophoneConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.NightVisionMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.SoundDetectorConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.VideoStreamConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector.MotionDetectorConfigMapper
import com.zentarix.sdk.network.data.v5.cameraconfig.osd.OsdConfigMapper
import com.google.gson.annotations.SerializedName as JsonName
import java.util.Date

/**
 * Properties marked override satisfy the four implemented interfaces. Nullable types mark values
 * that may arrive as null, such as lastOnline, plan, geo, config and recordingSchedule. mode stays
 * private and is read only through getMode.
 */
data class Camera(
    @JsonName("config_state") val configState: String,
    @JsonName("height") val height: Int,
    @JsonName("audio_codec") val audioCodec: String,
    @JsonName("owner") val owner: String,
    @JsonName("timezone") val timezone: String,
    @JsonName("id") val id: String,
    @JsonName("grantee_count") val granteeCount: Int,
    @JsonName("width") val width: Int,
    @JsonName("sound_enabled") val isSoundEnabled: Boolean,
    @JsonName("online") override val isOnline: Boolean,
    @JsonName("type") val type: String,
    @JsonName("owner_name") val ownerName: String,
    @JsonName("last_online") val lastOnline: Date?,
    @JsonName("connected") override val isConnected: Boolean,
    @JsonName("plan") val plan: String?,
    @JsonName("rotation") val rotation: Int,
    @JsonName("geo") val geo: List<Float>?,
    @JsonName("permissions") override val permissions: List<String>,
    @JsonName("first_online") val firstOnline: Date?,
    @JsonName("name") val name: String,
    @JsonName("upside_down") val isUpsideDown: Boolean,
    @JsonName("config") val rawConfigMap: Map<String, CameraConfig>?,
    @JsonName("created_at") val createdAt: Date?,
    @JsonName("server") val serverId: String,
    @JsonName("mode") private val mode: String?,
    @JsonName("explicit_grantee_count") val explicitGranteeCount: Int,
    @JsonName("recording_schedule") val recordingSchedule: RecordingSchedule?,
    @JsonName("cloud_archive_mode") val cloudArchiveMode: CameraCloudArchiveModeOptions,
    @JsonName("video_codec") val videoCodec: String,
    @JsonName("last_offline") val lastOffline: Date?,
    @JsonName("device_model") val deviceModel: String?,
    @JsonName("services") override val services: Map<String, Any>?,
    @JsonName(value = "features") override val features: List<String>,
    @JsonName("turned_off_until") override val turnedOffUntil: Long,
) : Featureful, PermissionSystem, ServiceInfo, ConnectionStatus {

    /** True when the raw mode value is "on", ignoring case. */
    fun getMode(): Boolean = mode != null && mode.equals("on", ignoreCase = true)

    // A new VideoStreamConfigMapper is constructed on every access, so a caller that reads it
    // often can hold one reference instead.
    val videoStreamConfigMapper: VideoStreamConfigMapper
        get() = VideoStreamConfigMapper(rawConfigMap.emptyIfNull())

    // Builds a fresh OsdConfigMapper over the same shared config map.
    val osdCameraConfigs: OsdConfigMapper
        get() = OsdConfigMapper(rawConfigMap.emptyIfNull())

    // Builds a fresh MotionDetectorConfigMapper on each read.
    val motionDetectorConfig: MotionDetectorConfigMapper
        get() = MotionDetectorConfigMapper(rawConfigMap.emptyIfNull())

    // Builds a fresh LedConfigMapper on each read.
    val ledConfigMapper: LedConfigMapper
        get() = LedConfigMapper(rawConfigMap.emptyIfNull())

    // Builds a fresh MicrophoneConfigMapper on each read.
    val microphoneConfig: MicrophoneConfigMapper
        get() = MicrophoneConfigMapper(rawConfigMap.emptyIfNull())

    // Builds a fresh SoundDetectorConfigMapper on each read.
    val soundDetectorConfig: SoundDetectorConfigMapper
        get() = SoundDetectorConfigMapper(rawConfigMap.emptyIfNull())

    // Builds a fresh NightVisionMapper on each read.
    val nighVisionConfig: NightVisionMapper
        get() = NightVisionMapper(rawConfigMap.emptyIfNull())

    // This private extension turns a null config map into an empty one, so every mapper
    // constructor gets a non-null map. For example, when config is null, all seven mappers wrap an
    // empty map.
    private fun <K, V> Map<K, V>?.emptyIfNull() = this ?: emptyMap()
}
