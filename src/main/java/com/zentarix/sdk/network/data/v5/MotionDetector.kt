package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Model of the motion detector plugin settings.
 *
 * @param isEnabled is motion detector enabled
 * @param x X-coordinate of motion detection area rectangle
 * @param y Y-coordinate of motion detection area rectangle
 * @param width Width of motion detection area rectangle
 * @param height Height of motion detection area rectangle
 * @param sensitivity Value of motion sensitivity
 */
data class MotionDetector(
    @b_2("enabled") val isEnabled: Boolean,
    @b_2("x") val x: Int,
    @b_2("y") val y: Int,
    @b_2("width") val width: Int,
    @b_2("height") val height: Int,
    @b_2("sensitivity") val sensitivity: MotionDetectorSensitivity
)
