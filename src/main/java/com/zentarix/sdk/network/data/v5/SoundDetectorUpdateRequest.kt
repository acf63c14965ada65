package com.zentarix.sdk.network.data.v5

/**
 * Sensitivity is sent as its index string, e.g. "2" for 50 percent; a null one is left out.
 */
class SoundDetectorUpdateRequest(
  sensitivity: SoundDetector
) : PluginUpdateRequest(
  "sound_detector",
  mapOf(
    "enabled" to sensitivity.isEnabled,
    "sensitivity" to sensitivity.sensitivity?.toString()
  )
)
