/*
 * Declares public plugin-name constants and matching read-only Boolean extension properties on
 * Camera, each true when its name is in the camera's features. The file-level JvmName groups all
 * of them into one Java class named CameraFeatures, so Java code calls them as static methods such
 * as CameraFeatures.getHasIrLedFeature(camera).
 */
@file:JvmName("CameraFeatures")

package com.zentarix.sdk.network.data.v5

const val IR_LED_PLUGIN_NAME: String = "ir_led"

/**
 * Evaluated from features on every read and never cached, so it always reflects the Camera
 * instance it is called on.
 */
val Camera.hasIrLedFeature: Boolean
    get() {
        return IR_LED_PLUGIN_NAME in features
    }

const val SOUND_DETECTOR_PLUGIN_NAME = "sound_detector"

val Camera.hasSoundDetectorFeature: Boolean
    get() {
        return SOUND_DETECTOR_PLUGIN_NAME in features
    }

const val MOTION_DETECTOR_PLUGIN_NAME = "motion_detector"

val Camera.hasMotionDetectorFeature: Boolean
    get() {
        return MOTION_DETECTOR_PLUGIN_NAME in features
    }

const val FIRMWARE_PLUGIN_NAME = "firmware"

val Camera.hasFirmwareUpdateFeature: Boolean
    get() = FIRMWARE_PLUGIN_NAME in features

const val CLOUD_CONFIG_FEATURE = "cloud_config"

val Camera.hasCloudConfigFeature: Boolean
    get() = CLOUD_CONFIG_FEATURE in features

const val LED_SWITCH_PLUGIN_NAME = "led_switch"

val Camera.hasLedSwitchFeature: Boolean
    get() = LED_SWITCH_PLUGIN_NAME in features

const val MIC_SENSITIVITY_PLUGIN_NAME = "mic_sensitivity"

val Camera.hasMicrophoneSensitivityFeature: Boolean
    get() = MIC_SENSITIVITY_PLUGIN_NAME in features

const val PUSH_TO_TALK_PLUGIN_NAME = "push_to_talk"

val Camera.hasPushToTalkFeature: Boolean
    get() = PUSH_TO_TALK_PLUGIN_NAME in features

const val PUSH_TO_TALK_2_PLUGIN_NAME = "push_to_talk_2"

/**
 * Checked separately from the plain push-to-talk entry, so callers needing either variant must
 * test both properties.
 */
val Camera.hasPushToTalk2Feature: Boolean
    get() = PUSH_TO_TALK_2_PLUGIN_NAME in features


const val MUTE_SOUND_PLUGIN_NAME = "mute_sound"

val Camera.hasMuteSoundFeature: Boolean
    get() = MUTE_SOUND_PLUGIN_NAME in features

const val MUTE_SERVER_PLUGIN_NAME = "mute_server"

val Camera.hasMuteServerFeature: Boolean
    get() = MUTE_SERVER_PLUGIN_NAME in features

const val WIFI_SETUP_PLUGIN_NAME  = "wifi_setup"

/**
 * The constant and property follow the same name-in-features pattern as every other pair above.
 */
val Camera.hasWifiSetupFeature: Boolean
    get() = WIFI_SETUP_PLUGIN_NAME in features
