/*
 * Camera plugin kinds. With no SerializedName on them, Gson would match these by constant name.
 */
package com.zentarix.sdk.network.data.v4.camera

enum class CameraPlugin {
    MOTION_DETECTOR,
    SOUND_DETECTOR,
    SENSORS,
    ONLINE_STATUS,
    IR_LED,
    PUSH_TO_TALK,
    FIRMWARE,
    LULLABY,
    MUTE_SERVER,
    LED_SWITCH,
    MUTE_SOUND,
    MIC_SENSITIVITY,
    WIFI_SETUP
}
