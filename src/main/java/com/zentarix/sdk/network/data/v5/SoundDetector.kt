package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Sensitivity may be null even when the detector is enabled.
 */
data class SoundDetector(
  @b_2("enabled") val isEnabled: Boolean,
  @b_2("sensitivity") val sensitivity: SoundDetectorSensitivity?
)
