/*
 * Pairs non-null model details with device identifiers, read from the model_info and device_info
 * keys.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

data class DeviceModel(
    @JsonName("model_info")
    val modelInfo: ModelInfo,
    @JsonName("device_info")
    val deviceInfo: DeviceInfo,
)
