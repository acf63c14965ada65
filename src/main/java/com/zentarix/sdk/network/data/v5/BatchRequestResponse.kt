/*
 * Holds a single id that Gson decodes from the "id" key.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

class BatchRequestResponse(
    @SerializedName("id") val id: String
)
