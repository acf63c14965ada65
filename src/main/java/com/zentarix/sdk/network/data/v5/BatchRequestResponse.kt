package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries just the id, with no field for any other response content.
 */
class BatchRequestResponse(
    @b_2("id") val id: String
)
