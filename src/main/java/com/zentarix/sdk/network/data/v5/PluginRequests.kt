package com.zentarix.sdk.network.data.v5

/**
 * Reads the motion detector plugin settings.
 */
internal object MotionDetectorPluginRequest : PluginGetRequest(MOTION_DETECTOR_PLUGIN_NAME)

/**
 * Switches the motion detector plugin off.
 */
internal object MotionDetectorPluginDisableRequest : PluginDisableRequest(MOTION_DETECTOR_PLUGIN_NAME)

/**
 * Switches the sound detector plugin off.
 */
internal object SoundDetectorPluginDisableRequest : PluginDisableRequest(SOUND_DETECTOR_PLUGIN_NAME)
