package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not a data class, so two requests are equal only if they are the same instance.
 */
internal class GetCameraPermissionsRequest(
    @b_2("object_id") val cameraId: String,
    @b_2("explicit_only") val explicitOnly: Boolean
) {
    // Serialized under its field name
    private val object_type: String = "camera"
}
