/*
 * Plugin update that sets the "led_switch" plugin's state to "on" or "off".
 */
package com.zentarix.sdk.network.data.v5

class LedPluginUpdateRequest(
    motionDetector: Led,
) : PluginUpdateRequest(
    plugin = "led_switch",
    newValues = mapOf(
        "state" to motionDetector.value,
    ),
)
