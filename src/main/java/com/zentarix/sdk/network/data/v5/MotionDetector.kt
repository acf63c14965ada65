package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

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
    @SerializedName("enabled") val isEnabled: Boolean,
    @SerializedName("x") val x: Int,
    @SerializedName("y") val y: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("sensitivity") val sensitivity: MotionDetectorSensitivity
)
