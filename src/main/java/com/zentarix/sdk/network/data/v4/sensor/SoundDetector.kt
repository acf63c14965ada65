/*
 * Sound detector settings: Gson reads the JSON key enabled into isEnabled, next to sensitivity.
 */
package com.zentarix.sdk.network.data.v4.sensor

import com.google.gson.annotations.SerializedName

data class SoundDetector(
    @SerializedName("enabled")
    val isEnabled: Boolean,
    val sensitivity: SoundDetectorSensitivity
)
