/*
 * Holds a sensitivity value, the minimum, maximum and step it was checked against, and the config
 * state.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig.motiondetector

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

data class MotionDetectorSensitivityConfig(
    val value: Int,
    val minimum: Int,
    val maximum: Int,
    val step: Int,
    val state: CameraConfigState
)
