/*
 * Describes one server record as Gson reads it from JSON, each property bound to the snake_case
 * key named in its annotation. Camera list, device type, plugin and wifi maps and the four Date
 * fields are all filled by that same deserialization, and only the doorbell flag below is derived
 * locally.
 */
package com.zentarix.sdk.network.data.v5

import java.util.Date
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The specification of a Server
 */
data class Server (
    @JsonName("features")
    val features: List<String>,
    @JsonName("ip")
    val ip: String,
    @JsonName("uin")
    val uin: Long,
    @JsonName("device_type")
    val deviceType: DeviceType,
    @JsonName("plugins")
    val plugins: Map<String, String>,
    @JsonName("owner")
    val owner: String,
    @JsonName("timezone")
    val timezone: String,
    @JsonName("id")
    val id: String,
    @JsonName("cameras")
    val cameras: List<Camera>,
    @JsonName("online")
    val isOnline: Boolean,
    @JsonName("owner_name")
    val ownerName: String,
    @JsonName("software_version")
    val softwareVersion: String,
    @JsonName("deleted")
    val isDeleted: Boolean,
    @JsonName("last_online")
    val lastOnline: Date,
    @JsonName("available_updates")
    val availableUpdates: String?,
    @JsonName("connected")
    val isConnected: Boolean,
    @JsonName("device_id")
    val deviceId: String,
    @JsonName("first_online")
    val firstOnline: Date,
    @JsonName("name")
    val name: String,
    @JsonName("created_at")
    val createdAt: Date,
    @JsonName("wifi")
    val wifi: Map<String, Any>,
    @JsonName("last_offline")
    val lastOffline: Date,
    @JsonName("network_type")
    val networkType: String
) {
    /**
     * Computed on each read with no backing field, so Gson neither reads nor writes it; true only
     * when deviceType equals DeviceType.DOORBELL.
     */
    val isDoorbell: Boolean
        get() = deviceType == DeviceType.DOORBELL
}
