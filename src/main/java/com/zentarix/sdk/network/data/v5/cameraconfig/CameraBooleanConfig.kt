/*
 * Holds a boolean camera setting together with its sync state.
 */
package com.zentarix.sdk.network.data.v5.cameraconfig

data class CameraBooleanConfig(
    val isEnabled: Boolean,
    val state: CameraConfigState
)
