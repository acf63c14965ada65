package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are required, and sensitivity has no default.
 */
data class SoundDetector(
    @b_2("enabled")
    val isEnabled: Boolean,
    val sensitivity: SoundDetectorSensitivity
)
