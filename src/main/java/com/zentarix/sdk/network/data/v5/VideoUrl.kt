package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Описывает ссылку на видео.
 */
data class VideoUrl (
    @b_2("url") val url: String,
)
