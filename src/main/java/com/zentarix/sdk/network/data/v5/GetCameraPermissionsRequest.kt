/*
 * Gson request body asking for one camera's permissions, optionally only explicit ones. It always
 * sends a fixed object type of "camera".
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

internal class GetCameraPermissionsRequest(
    @SerializedName("object_id") val cameraId: String,
    @SerializedName("explicit_only") val explicitOnly: Boolean
) {
    // Serialized under its field name
    private val object_type: String = "camera"
}
