/*
 * Gson request body for creating a server owned by a user; device id, its id type, timezone and
 * attachment timeout may each be null.
 */
package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as JsonName

data class CreateServerRequest(
    @JsonName("name")
    val name: String,
    @JsonName("user")
    val user: String,
    @JsonName("device_id")
    val deviceId: String?,
    @JsonName("device_id_type")
    val deviceIdType: DeviceIdType?,
    @JsonName("timezone")
    val timezone: String?,
    @JsonName("attachment_timeout")
    val attachmentTimeout: Int?,
)
