package api.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * equals, hashCode and toString are hand-written over all sixteen fields. A new field must be
 * added to all three. Otherwise cameras differing only in that field compare equal, or equal
 * cameras hash differently.
 */
class CameraInfoDto {
    @b_2("tariff_id")
    var tariffId: Int? = null

    @b_2("name")
    var name: String? = null

    @b_2("obj_id")
    var objectId: Int? = null

    /**
     * The double underscores in obj__name and obj__uniq_number are part of the keys and must be
     * kept.
     */
    @b_2("obj__name")
    var facilityName: String? = null

    @b_2("obj__uniq_number")
    var facilityUniqueNumber: String? = null

    @b_2("online")
    var online: Boolean? = null

    /**
     * wifi takes part in equals and hashCode, so WiFiNetworkDto needs value equality of its own.
     * Without it, two cameras with identical data compare unequal.
     */
    @b_2("wifi")
    var wifi: WiFiNetworkDto? = null

    @b_2("camera_model__name")
    var modelName: String? = null

    @b_2("network_type")
    var networkType: String? = null

    @b_2("connected")
    var connected: Boolean? = null

    @b_2("mode")
    var mode: String? = null

    @b_2("tariff__name")
    var tariffName: String? = null

    @b_2("rotation")
    var rotation: Boolean? = null

    @b_2("id")
    var id: Int? = null

    @b_2("snapshot")
    var snapshot: String? = null

    @b_2("push_notification_enabled")
    var pushEnabled: Boolean? = null

    override fun toString(): String {
        return "CameraInfoDto(tariffId=$tariffId, name=$name, objectId=$objectId, facilityName=$facilityName, " +
                "facilityUniqueNumber=$facilityUniqueNumber, online=$online, wifi=$wifi, modelName=$modelName, " +
                "networkType=$networkType, connected=$connected, mode=$mode, tariffName=$tariffName, rotation=$rotation, " +
                "id=$id, snapshot=$snapshot, pushEnabled=$pushEnabled)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraInfoDto) return false

        if (tariffId != other.tariffId) return false
        if (name != other.name) return false
        if (objectId != other.objectId) return false
        if (facilityName != other.facilityName) return false
        if (facilityUniqueNumber != other.facilityUniqueNumber) return false
        if (online != other.online) return false
        if (wifi != other.wifi) return false
        if (modelName != other.modelName) return false
        if (networkType != other.networkType) return false
        if (connected != other.connected) return false
        if (mode != other.mode) return false
        if (tariffName != other.tariffName) return false
        if (rotation != other.rotation) return false
        if (id != other.id) return false
        if (snapshot != other.snapshot) return false
        if (pushEnabled != other.pushEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier scheme; Int overflow just wraps, and null fields contribute
        // 0.
        var result = tariffId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + objectId.hashCode()
        result = 31 * result + facilityName.hashCode()
        result = 31 * result + facilityUniqueNumber.hashCode()
        result = 31 * result + online.hashCode()
        result = 31 * result + wifi.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + networkType.hashCode()
        result = 31 * result + connected.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + tariffName.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + snapshot.hashCode()
        result = 31 * result + pushEnabled.hashCode()
        return result
    }
}
