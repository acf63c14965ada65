/*
 * Builds a GET request for the named plugin, without options.
 */
package com.zentarix.sdk.network.data.v5

internal open class PluginGetRequest(plugin: String) : PluginRequestModel(
    plugin = plugin,
    method = "GET"
)
