/*
 * Wraps motion detector settings as a POST update for the "motion_detector" plugin, sending the
 * converted settings map as the request options.
 */
package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.utils.asFieldToValueMapWithRegardToSerializedName

internal class MotionDetectorUpdateRequest(motionDetector: MotionDetector) : PluginUpdateRequest(
    plugin = "motion_detector",
    newValues = motionDetector.asFieldToValueMapWithRegardToSerializedName()
)
