/*
 * The request body inverts the flag: passing true serializes as off=false.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

class EnableVideoPreviewForCameraRequest(value: Boolean) {
    @SerializedName("off")
    val off: Boolean = !value
}
