package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Patch values are typed Any, so each must be encodable alongside this request.
 */
data class UpdateCameraConfigRequest(
  @b_2("patch") val patch: Map<String, Any?>,
  @b_2("wait") val wait: Boolean,
)
