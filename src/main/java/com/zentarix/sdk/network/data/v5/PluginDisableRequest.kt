/*
 * Builds a DELETE request for the named plugin, without options.
 */
package com.zentarix.sdk.network.data.v5

internal open class PluginDisableRequest(plugin: String) : PluginRequestModel(
    plugin = plugin,
    method = "DELETE"
)
