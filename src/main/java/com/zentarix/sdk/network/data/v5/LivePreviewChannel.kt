/*
 * Gson model holding the URL of a live preview channel.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class LivePreviewChannel(
    @SerializedName("url") val url: String,
)
