package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName as b_2

/**
 * Quality is a non-null Float, and no range is enforced here.
 */
data class LinkStatus(
    @b_2("q")
    val quality: Float
)
