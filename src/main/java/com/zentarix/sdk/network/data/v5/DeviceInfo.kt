/*
 * Device identifiers read from JSON, either of which may be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

data class DeviceInfo(
    @JsonName("serial_number")
    val serialNumber: String?,
    @JsonName("mac")
    val macAddress: String?,
)
