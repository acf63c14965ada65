package com.zentarix.sdk.network.data.v5

import json.JsonName

/**
 * Each value string equals its JSON name, so either can be sent.
 */
enum class DeviceIdType(val value: String) {
    @JsonName("mac")
    MAC("mac"),

    @JsonName("serial_number")
    SERIAL_NUMBER("serial_number"),
}
