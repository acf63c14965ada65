package com.zentarix.sdk.network.data.v4.camera

import n8.b_2

/**
 * Quality is a non-null Float, and no range is enforced here.
 */
data class LinkStatus(
    @b_2("q")
    val quality: Float
)
