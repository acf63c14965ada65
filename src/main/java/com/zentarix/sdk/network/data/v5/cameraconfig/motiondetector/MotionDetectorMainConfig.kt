/*
 * Holds whether motion detection is enabled, along with the config state it was read with.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

data class MotionDetectorMainConfig(
    val isEnabled: Boolean,
    val state: CameraConfigState
)
