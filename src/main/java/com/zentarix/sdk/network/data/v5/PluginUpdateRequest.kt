/*
 * Builds a POST request for a plugin, sending the new values as options.
 */
package com.zentarix.sdk.network.data.v5

open class PluginUpdateRequest(
    plugin: String,
    newValues: Map<String, Any?>
) : PluginRequestModel(
    plugin = plugin,
    method = "POST",
    options = newValues
)
