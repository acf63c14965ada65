/*
 * Models a server and its cameras as parsed by Gson, with computed properties turning nullable
 * fields into defaults. Server info and version info feed the display name, feature checks and
 * update flag, while compareTo orders servers online first, then by natural name order.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.zentarix.sdk.core.utils.NaturalOrderSorting
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Server(
    val id: String,
    val name: String,
    @SerializedName("online")
    val isOnline: Boolean,
    @SerializedName("owner")
    val isOwner: Boolean,
    @SerializedName("version")
    val softwareVersionUpdateInfo: SoftwareVersionUpdateInfo?,
    @SerializedName("info")
    val serverInfo: ServerInfo?,
    @SerializedName("connected")
    val isConnected: Boolean,
    @SerializedName("alerts_mode")
    private val _alertsMode: AutoValue?,
    @SerializedName("online_mode")
    private val _onlineMode: AutoValue?,
    @SerializedName("alerts_muted")
    val isAlertsMuted: Boolean,
    @SerializedName("imitate_offline")
    val isImitatingOffline: Boolean,
    @SerializedName("tmp_alerts_muted")
    val isAlertsTemporaryMuted: Boolean,
    @SerializedName("tmp_alerts_muted_until")
    val alertsTemporaryMutedUntil: Date?,
    @SerializedName("tmp_offline")
    val isTemporaryOffline: Boolean,
    @SerializedName("tmp_offline_until")
    val temporaryOfflineUntil: Date?,
    @SerializedName("cameras")
    val cameras: List<Camera>
) : Comparable<Server> {
    /**
     * Builds a placeholder server from an id and cameras alone, with an empty name, all flags
     * false and all nullable fields null, so both modes read as ON.
     */
    constructor(serverId: String, cameras: List<Camera>) : this(
        id = serverId,
        name = "",
        isOnline = false,
        isOwner = false,
        softwareVersionUpdateInfo = null,
        serverInfo = null,
        isConnected = false,
        _alertsMode = null,
        _onlineMode = null,
        isAlertsMuted = false,
        isImitatingOffline = false,
        isAlertsTemporaryMuted = false,
        alertsTemporaryMutedUntil = null,
        isTemporaryOffline = false,
        temporaryOfflineUntil = null,
        cameras = cameras
    )

    /**
     * Uses the id when server info or its full name is null and drops a null version; for example,
     * id abc with version 2.1 gives abc 2.1.
     */
    val fullNameAndVersion: String
        get() = listOfNotNull(serverInfo?.fullName ?: id, softwareVersionUpdateInfo?.currentVersion).joinToString(" ")

    val isEmbedded: Boolean
        get() = serverInfo?.isEmbedded == true

    fun hasLocalArchive(): Boolean = serverInfo?.hasFeature(CameraFeature.ARCHIVE_RECORDING) == true

    fun hasPushToTalk(): Boolean = serverInfo?.hasPlugin(CameraPlugin.PUSH_TO_TALK) == true

    /**
     * A null mode, from a missing JSON key or the secondary constructor, reads as ON.
     */
    val alertsMode: AutoValue
        get() = _alertsMode ?: AutoValue.ON

    val onlineMode: AutoValue
        get() = _onlineMode ?: AutoValue.ON

    /**
     * True only when version info exists and its update text has a non-whitespace character.
     */
    val isUpdateAvailable: Boolean
        get() = !softwareVersionUpdateInfo?.update.isNullOrBlank()

    override fun compareTo(other: Server): Int {
        // Maps online to 1 and offline to 0, then negates the comparison so online servers sort
        // first; ties fall to natural name order.
        val isOnlineSorting = (if (isOnline) 1 else 0).compareTo(if (other.isOnline) 1 else 0) * -1 // sort reversed
        if (isOnlineSorting != 0) return isOnlineSorting
        return NaturalOrderSorting.compare(name, other.name)
    }

    fun findCamera(cameraId: Int): Camera? {
        return cameras.find { it.id == cameraId }
    }
}
