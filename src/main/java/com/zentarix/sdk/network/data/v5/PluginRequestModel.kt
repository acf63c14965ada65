/*
 * Gson request body naming a plugin, a method string such as GET, POST or DELETE, and an optional
 * options map.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

open class PluginRequestModel(
    @SerializedName("plugin")
    val plugin: String,

    @SerializedName("method")
    val method: String,

    @SerializedName("options")
    val options: Map<String, Any?>? = null
)
