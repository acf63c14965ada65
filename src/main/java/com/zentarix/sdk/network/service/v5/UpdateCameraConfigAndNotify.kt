/*
 * Applies a camera config patch through Api5Service, then hands the returned config map to a
 * listener as a succeeded state.
 */
package com.zentarix.sdk.network.service.v5

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfig
import com.zentarix.sdk.network.networkcall.NetworkCallState

suspend fun Api5Service.updateCameraConfigAndNotify(
    cameraId: String,
    patch: Map<String, Any>,
    initialPeriod: Long,
    periodMax: Long,
    listener: (NetworkCallState<Map<String, CameraConfig>>) -> Unit
) {
    val result = updateCameraConfig(
        cameraId, patch, initialPeriod, periodMax
    )
    // Runs only after the update returns; if it throws, the listener is never called.
    listener(
        NetworkCallState.Succeeded(
            null, result
        )
    )
}
