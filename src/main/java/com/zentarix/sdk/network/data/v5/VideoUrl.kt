package com.zentarix.sdk.network.data.v5

import n8.b_2

/**
 * Описывает ссылку на видео.
 */
data class VideoUrl (
    @b_2("url") val url: String,
)
