package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName as b_2

/**
 * x, y, width and height are plain Ints with no range checks here.
 */
data class MotionDetector(
    @b_2("enabled")
    val isEnabled: Boolean,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val sensitivity: MotionDetectorSensitivity
)
