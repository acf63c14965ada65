package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * Описывает ссылку на видео.
 */
data class VideoUrl (
    @SerializedName("url") val url: String,
)
