package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import kotlinx.coroutines.delay

/**
 * Returns the configs from the second wait, which starts only after the patch has been sent.
 */
suspend fun Api5Service.updateCameraConfigAndWait(
    cameraId: String,
    patch: Map<String, Any>,
    initialPeriod: Long,
    periodMax: Long
): Map<String, CameraConfig> {
    require(patch.isNotEmpty()) { "patch cannot be empty" }

    // let earlier changes sync first, then apply the patch and wait for it to sync
    waitForCameraConfigToSync(
        cameraId, patch.keys, initialPeriod, periodMax
    )
    updateCameraConfig(cameraId, patch, false).executeAsync()
    // Gives the camera initialPeriod before the first check.
    delay(initialPeriod)
    return waitForCameraConfigToSync(
        cameraId, patch.keys, initialPeriod, periodMax
    )
}
