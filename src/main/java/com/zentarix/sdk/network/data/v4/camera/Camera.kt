/*
 * Holds one camera record as Gson reads it from JSON, with accessors that turn absent or loosely
 * typed fields into plain answers. Alert and online modes fall back to ON when missing. PTZ and
 * doorbell support are read from an untyped nested features map. Paid, archive and notification
 * state come from the shared services object. Cameras sort online first, then paid, then by
 * natural name order, and equality and hashing use only id.
 */
package com.zentarix.sdk.network.data.v4.camera

import com.google.gson.annotations.SerializedName
import com.zentarix.sdk.core.utils.NaturalOrderSorting
import com.zentarix.sdk.network.data.v4.NotificationChannel
import com.zentarix.sdk.network.data.v5.PtzFeature
import com.zentarix.sdk.network.data.v5.V4ServiceInfo
import java.util.Date

/**
 * Properties with SerializedName read that JSON key; the rest (id, name, width, height, limit-free
 * fields) read a key equal to the property name.
 */
data class Camera(

    val id: Int,

    val name: String,

    @SerializedName("online")
    val isOnline: Boolean,

    val width: Int,

    val height: Int,

    @SerializedName("rotation")
    val rotationAngle: Int,

    @SerializedName("upside_down")
    val isUpsideDown: Boolean?,

    @SerializedName("mute_sound")
    val isMicrophoneMuted: Boolean,

    @SerializedName("link_status")
    val linkStatus: LinkStatus?,

    @SerializedName("tariff")
    val tariff: CameraTariff?,

    @SerializedName("rights")
    val cameraPermissions: List<CameraPermissionTypes>?,

    @SerializedName("services")
    override val services: Services?,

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

    @SerializedName("features")
    private val features: Map<String, Any>?

) : V4ServiceInfo, Comparable<Camera> {

    /**
     * Builds a camera from id, name and size alone: every flag is false and every nullable part is
     * null, so getAlertsMode and getOnlineMode give ON and isPaid gives false.
     */
    constructor(id: Int, name: String, width: Int, height: Int) : this(
        id = id,
        name = name,
        width = width,
        height = height,

        // default
        isOnline = false,
        rotationAngle = 0,
        isUpsideDown = false,
        isMicrophoneMuted = false,
        linkStatus = null,
        tariff = null,
        cameraPermissions = null,
        services = null,
        isConnected = false,
        _alertsMode = null,
        _onlineMode = null,
        isAlertsMuted = false,
        isImitatingOffline = false,
        isAlertsTemporaryMuted = false,
        alertsTemporaryMutedUntil = null,
        isTemporaryOffline = false,
        temporaryOfflineUntil = null,
        features = null
    )

    /**
     * A missing alerts_mode or online_mode in the JSON counts as ON, not off.
     */
    fun getAlertsMode(): AutoValue = _alertsMode ?: AutoValue.ON
    fun getOnlineMode(): AutoValue = _onlineMode ?: AutoValue.ON

    /**
     * A PtzFeature is included only when features["ptz"] holds its toString() key mapped to
     * Boolean true, so a missing key, false or the string "true" all leave it out, and no ptz map
     * yields an empty set.
     */
    fun getPtzFeatures(): Set<PtzFeature> {
        val ptzFeature = features?.get("ptz") as? Map<String, Any>
        return PtzFeature.values().filter { ptzFeature?.get(it.toString()) == true }.toHashSet()
    }

    /**
     * True only when "calls" is a map with at least one entry; absent, non-map or {} all give
     * false.
     */
    val hasDoorbellFeature: Boolean
        get() = (features?.get("calls") as? Map<*, *>)?.isEmpty() == false

    /**
     * A null services or status counts as not paid.
     */
    fun isPaid(): Boolean {
        return services?.status?.isActive() == true
    }

    fun isRemoteArchiveActive(): Boolean {
        return services?.remoteArchive?.isActive == true
    }

    /**
     * True when services reports a push or an email channel; null services gives false.
     */
    fun hasEnabledNotificationsChannel(): Boolean {
        val pushChannelHasnotificationEnabled = services
                ?.hasAnyChannel(NotificationChannel.PUSH) == true
        val emailChannelHasNotificationEnabled = services
                ?.hasAnyChannel(NotificationChannel.EMAIL) == true
        return pushChannelHasnotificationEnabled || emailChannelHasNotificationEnabled
    }

    override fun toString(): String {
        return "Camera(id=$id, name=$name, isOnline=$isOnline, width=$width, height=$height, " +
                "rotationAngle=$rotationAngle, isUpsideDown=$isUpsideDown, " +
                "isMicrophoneMuted=$isMicrophoneMuted, linkStatus=$linkStatus, tariff=$tariff, " +
                "cameraPermissions=$cameraPermissions, services=$services, " +
                "isConnected=$isConnected, _alertsMode=$_alertsMode, _onlineMode=$_onlineMode, " +
                "isAlertsMuted=$isAlertsMuted, isImitatingOffline=$isImitatingOffline, " +
                "isAlertsTemporaryMuted=$isAlertsTemporaryMuted, " +
                "alertsTemporaryMutedUntil=$alertsTemporaryMutedUntil, " +
                "isTemporaryOffline=$isTemporaryOffline, " +
                "temporaryOfflineUntil=$temporaryOfflineUntil, features=$features)"
    }

    /**
     * The status comparator decides first, and names are compared only on a tie. For example, an
     * online unpaid camera sorts before an offline paid one, because the online key is checked
     * first.
     */
    override fun compareTo(other: Camera): Int {
        var result = COMPARATOR_BY_STATUS.compare(this, other)
        if (result != 0) return result
        result = NaturalOrderSorting.compare(this.name, other.name)
        return result
    }

    /**
     * Int.hashCode is the id itself, so two cameras are equal exactly when their ids match,
     * whatever their other fields hold; this agrees with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is Camera && hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object {
        /**
         * compareBy puts false before true, so negating the flags places online cameras, and then
         * paid ones, first.
         */
        private val COMPARATOR_BY_STATUS = compareBy<Camera>(
                { it -> !it.isOnline },
                // Set non-paid cameras at the end of the list
                { it -> !it.isPaid() }
        )
    }
}
