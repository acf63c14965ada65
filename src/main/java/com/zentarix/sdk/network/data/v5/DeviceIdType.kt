/*
 * Kinds of device identifier; Gson uses the JsonName key, while value holds the same string for
 * code.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

enum class DeviceIdType(val value: String) {
    @JsonName("mac")
    MAC("mac"),

    @JsonName("serial_number")
    SERIAL_NUMBER("serial_number"),
}
