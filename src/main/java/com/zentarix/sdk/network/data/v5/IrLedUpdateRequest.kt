/*
 * Plugin update that sets the "ir_led" plugin's state to the chosen mode name.
 */
package com.zentarix.sdk.network.data.v5

class IrLedUpdateRequest(
    irLed: IrLed,
) : PluginUpdateRequest(
    plugin = "ir_led",
    newValues = mapOf(
        "state" to irLed.value,
    ),
)
