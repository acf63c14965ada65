/*
 * Gson response model wrapping the camera config state returned under the "state" key.
 */
package com.zentarix.sdk.network.data.v5

import com.zentarix.sdk.network.data.v5.cameraconfig.CameraConfigState

import com.google.gson.annotations.SerializedName

data class UpdateCameraConfigResponse(
  @SerializedName("state") val state: CameraConfigState
)
