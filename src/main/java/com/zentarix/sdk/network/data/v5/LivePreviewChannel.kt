package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * The URL is required and non-null.
 */
data class LivePreviewChannel(
    @b_2("url") val url: String,
)
