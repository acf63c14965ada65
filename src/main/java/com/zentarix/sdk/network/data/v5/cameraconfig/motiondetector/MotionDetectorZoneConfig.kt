/*
 * Holds a motion detection grid as a MotionDetectorZone, together with a type string and a
 * CameraConfigState.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

data class MotionDetectorZoneConfig(
    val value: MotionDetectorZone,
    val type: String,
    val state: CameraConfigState
)
