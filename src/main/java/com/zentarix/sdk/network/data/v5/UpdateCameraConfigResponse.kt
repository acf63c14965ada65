package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

import n8.b_2

/**
 * State is declared non-null, and nothing here checks it.
 */
data class UpdateCameraConfigResponse(
  @b_2("state") val state: CameraConfigState
)
