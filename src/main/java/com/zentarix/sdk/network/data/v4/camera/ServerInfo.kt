/*
 * Holds a camera server's info record read by Gson and derives a display name, a plugin set, and
 * doorbell and embedded flags from its raw fields. The plugin set is rebuilt from the plugins map
 * keys on every access, and both fullName and hasPlugin depend on it.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

data class ServerInfo(
    @SerializedName("build_type") val buildType: String?,
    private val plugins: Map<String, String?>?,
    @SerializedName("bssid") val bssid: String?,
    @SerializedName("vendor") val deviceVendor: String?,
    @SerializedName("device_model") val deviceModel: String?,
    @SerializedName("functions") private val _features: List<CameraFeature>?,
    @SerializedName("wifi_info") val wifiInfo: WifiInfo?,
    @SerializedName("connection_type") val connectionType: ServerConnectionType?,
) {
    companion object {
        const val PHILIPS_M120_BUILD_TYPE = "philips_m120_camera"
        const val DAHUA_DB11_BUILD_TYPE = "dahua_db11"
        const val GOSCAM_5100_BUILD_TYPE = "goscam_5100"
    }

    /**
     * When a model is present, the name is vendor plus model, and a null vendor prints as "null".
     * Otherwise the build type decides: for example, philips_m120_camera with the lullaby plugin
     * gives "Philips B120N", and a null build type gives "".
     */
    val fullName: String
        get() = deviceModel?.let { listOf(deviceVendor, it).joinToString(" ") }
            ?: when {
                buildType == PHILIPS_M120_BUILD_TYPE && hasPlugin(CameraPlugin.LULLABY) -> "Philips B120N"
                buildType == PHILIPS_M120_BUILD_TYPE -> "Philips M120"
                else -> buildType ?: ""
            }

    val pluginSet: Set<CameraPlugin>
        get() = plugins?.keys?.mapNotNull {
            when (it) {
                "motion_detector" -> CameraPlugin.MOTION_DETECTOR
                "sound_detector" -> CameraPlugin.SOUND_DETECTOR
                "mute_server" -> CameraPlugin.MUTE_SERVER
                "mute_sound" -> CameraPlugin.MUTE_SOUND
                "mic_sensitivity" -> CameraPlugin.MIC_SENSITIVITY
                "lullaby" -> CameraPlugin.LULLABY
                "wifi_setup" -> CameraPlugin.WIFI_SETUP
                "push_to_talk" -> CameraPlugin.PUSH_TO_TALK
                "ir_led" -> CameraPlugin.IR_LED
                "led_switch" -> CameraPlugin.LED_SWITCH
                "firmware" -> CameraPlugin.FIRMWARE
                "sensors" -> CameraPlugin.SENSORS
                else -> null
            }
        }?.toSet() ?: emptySet()

    /**
     * Возвращает true, если устройство - звонок
     **/
    val isDoorbell: Boolean
        get() {
            // This is a substring match, so a build type such as "dahua_db11_v2" also counts. A
            // null build type becomes "" and gives false.
            val type = buildType.orEmpty()
            return type.contains(DAHUA_DB11_BUILD_TYPE) || type.contains(GOSCAM_5100_BUILD_TYPE)
        }

    /**
     * A build type like philips_m120_camera gives true, and a null build type gives false.
     */
    val isEmbedded: Boolean
        get() = buildType?.endsWith("camera") ?: false

    /**
     * A null or missing "functions" list becomes an empty list, so hasFeature returns false.
     */
    val features: List<CameraFeature>
        get() = _features.orEmpty()

    fun hasFeature(feature: CameraFeature) = feature in features

    fun hasPlugin(plugin: CameraPlugin) = plugin in pluginSet
}
