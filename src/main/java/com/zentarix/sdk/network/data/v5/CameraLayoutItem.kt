/*
 * Gson model of one camera cell in a layout grid, placed at column and row and spanning width by
 * height cells.
 */
package com.zentarix.sdk.network.data.v5

import java.net.URISyntaxException
import com.google.gson.annotations.SerializedName as JsonName

data class CameraLayoutItem @JvmOverloads constructor(
    @JsonName("camera") private val cameraUriString: String,
    val column: Int,
    val row: Int,
    @field:JsonName("colspan")
    val width: Int,
    @field:JsonName("rowspan")
    val height: Int,
    @JsonName("object_fit")
    val objectFit: String = "contain",
) {
    val cameraUri: CameraUri
        @Throws(URISyntaxException::class)
        get() = CameraUri.parse(cameraUriString)
}
