/*
 * Gson request body carrying a camera config patch map and a wait flag.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName

data class UpdateCameraConfigRequest(
  @SerializedName("patch") val patch: Map<String, Any?>,
  @SerializedName("wait") val wait: Boolean,
)
