/*
 * Motion detector settings: the JSON key enabled maps to isEnabled, alongside non-null x, y,
 * width, height and sensitivity.
 */
package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName

data class MotionDetector(
    @SerializedName("enabled")
    val isEnabled: Boolean,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val sensitivity: MotionDetectorSensitivity
)
