package com.zentarix.sdk.network.data.v5.cameraconfig

/**
 * A camera's "config" object: config key to its value and sync state.
 */
typealias CameraConfigs = Map<String, CameraConfig>

/**
 * The changes sent by updateCameraConfig: config key to the new value.
 */
typealias ConfigsPatch = Map<String, Any?>
