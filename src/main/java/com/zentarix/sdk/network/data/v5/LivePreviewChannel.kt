package com.zentarix.sdk.network.data.v5

import n8.b_2

/**
 * The URL is required and non-null.
 */
data class LivePreviewChannel(
    @b_2("url") val url: String,
)
