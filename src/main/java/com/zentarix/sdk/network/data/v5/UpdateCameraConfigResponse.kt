package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

import com.google.gson.annotations.SerializedName as b_2

/**
 * State is declared non-null, and nothing here checks it.
 */
data class UpdateCameraConfigResponse(
  @b_2("state") val state: CameraConfigState
)
