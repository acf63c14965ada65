package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Options default to null; only PluginUpdateRequest here fills them.
 */
open class PluginRequestModel(
    @b_2("plugin")
    val plugin: String,

    @b_2("method")
    val method: String,

    @b_2("options")
    val options: Map<String, Any?>? = null
)
