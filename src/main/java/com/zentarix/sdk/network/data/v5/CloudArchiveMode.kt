package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

/**
 * How a camera records to the cloud archive.
 */
enum class CloudArchiveMode(val modeName: String) {
    @SerializedName("off") OFF("off"),
    @SerializedName("detection") DETECTION("detection"),
    @SerializedName("continuous") CONTINUOUS("continuous")
}
