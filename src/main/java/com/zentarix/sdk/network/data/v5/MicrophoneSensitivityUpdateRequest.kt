/*
 * Plugin update that sends the microphone sensitivity as an integer under "sens".
 */
package com.zentarix.sdk.network.data.v5

class MicrophoneSensitivityUpdateRequest(
    sensitivity: Int,
) : PluginUpdateRequest(
    plugin = "mic_sensitivity",
    newValues = mapOf("sens" to sensitivity),
)
