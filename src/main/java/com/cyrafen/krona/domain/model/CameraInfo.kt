/*
 * Camera description built from API fields. The init block derives a display status from the
 * connected and online flags and the mode, and resolves the network type again through
 * CameraNetworkType.fromApiValue. Equality and hash cover every constructor field and compare the
 * preview bytes by content. The two derived fields are left out because they follow from the
 * others.
 */
package com.cyrafen.krona.domain.model

class CameraInfo(
    val id: Int,
    val name: String,
    val model: String,
    val previewImageData: ByteArray?,
    val facilityId: Int,
    val facilityName: String,
    val facilityUniqueNumber: String,
    val connected: Boolean,
    val online: Boolean,
    val networkType: CameraNetworkType,
    val pushEnabled: Boolean,
    val rotated: Boolean,
    val mode: CameraMode,
    val tariffId: Int,
    val tariffName: String,
    val wifi: WiFi?
) {
    val status: CameraStatus
    val resolvedNetworkType: CameraNetworkType

    init {
        // SLEEP needs connected, offline and mode OFF, and ONLINE needs connected, online and mode
        // ON. Every other combination gives DISCONNECTED; for example, connected and online with
        // mode OFF falls through to DISCONNECTED.
        status = when {
            connected && !online && mode == CameraMode.OFF -> CameraStatus.SLEEP
            connected && online && mode == CameraMode.ON -> CameraStatus.ONLINE
            else -> CameraStatus.DISCONNECTED
        }
        // Each constant's apiValue maps back to that same constant, so this always equals
        // networkType.
        resolvedNetworkType = CameraNetworkType.fromApiValue(networkType.apiValue)
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + model.hashCode()
        // Arrays hash by identity by default, so the preview bytes are hashed by content to agree
        // with contentEquals in equals. A null preview adds 0.
        result = 31 * result + (previewImageData?.contentHashCode() ?: 0)
        result = 31 * result + facilityId.hashCode()
        result = 31 * result + facilityName.hashCode()
        result = 31 * result + facilityUniqueNumber.hashCode()
        result = 31 * result + (if (connected) 1 else 0)
        result = 31 * result + (if (online) 1 else 0)
        result = 31 * result + networkType.hashCode()
        result = 31 * result + (if (pushEnabled) 1 else 0)
        result = 31 * result + (if (rotated) 1 else 0)
        result = 31 * result + mode.hashCode()
        result = 31 * result + tariffId.hashCode()
        result = 31 * result + tariffName.hashCode()
        result = 31 * result + (wifi?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // contentToString prints the bytes as a bracketed list, or null when there is no preview.
        return "CameraInfo(id=$id, name=$name, model=$model, previewImageData=${previewImageData.contentToString()}, facilityId=$facilityId, facilityName=$facilityName, facilityUniqueNumber=$facilityUniqueNumber, connected=$connected, online=$online, networkType=$networkType, pushEnabled=$pushEnabled, rotated=$rotated, mode=$mode, tariffId=$tariffId, tariffName=$tariffName, wifi=$wifi)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraInfo) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (model != other.model) return false
        // Two null previews compare equal here, but a null preview and an empty array do not.
        if (!previewImageData.contentEquals(other.previewImageData)) return false
        if (facilityId != other.facilityId) return false
        if (facilityName != other.facilityName) return false
        if (facilityUniqueNumber != other.facilityUniqueNumber) return false
        if (connected != other.connected) return false
        if (online != other.online) return false
        if (networkType != other.networkType) return false
        if (pushEnabled != other.pushEnabled) return false
        if (rotated != other.rotated) return false
        if (mode != other.mode) return false
        if (tariffId != other.tariffId) return false
        if (tariffName != other.tariffName) return false
        if (wifi != other.wifi) return false

        return true
    }


}
