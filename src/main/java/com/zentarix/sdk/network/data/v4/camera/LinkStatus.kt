/*
 * Holds a link quality value that Gson reads from the JSON key q.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName

data class LinkStatus(
    @SerializedName("q")
    val quality: Float
)
