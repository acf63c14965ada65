package com.zentarix.sdk.network.data.v5.cameraconfig

import com.google.gson.annotations.SerializedName

/**
 * Where a config value stands between the cloud and the camera: SYNCING until the camera confirms
 * it, then SYNCED or FAILED_TO_SYNC.
 */
enum class CameraConfigState {
    @SerializedName("synced") SYNCED,
    @SerializedName("syncing") SYNCING,
    @SerializedName("failed_to_sync") FAILED_TO_SYNC
}
