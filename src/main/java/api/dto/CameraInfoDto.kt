/*
 * Carries one camera's description as Gson reads it from JSON: owning object and tariff, model,
 * network and Wi-Fi details, online and connected flags, mode, rotation, snapshot and push
 * setting. Every field is nullable and defaults to null, so an absent key stays null instead of
 * failing the parse. equals and hashCode cover all sixteen fields, and wifi is compared through
 * WiFiNetworkDto's own equals. Two instances are equal only when every field matches.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class CameraInfoDto {
    @SerializedName("tariff_id")
    var tariffId: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("obj_id")
    var objectId: Int? = null

    /**
     * Keys with a double underscore, such as obj__name, are matched by Gson exactly as written, so
     * renaming the annotation value breaks parsing of that field.
     */
    @SerializedName("obj__name")
    var facilityName: String? = null

    @SerializedName("obj__uniq_number")
    var facilityUniqueNumber: String? = null

    @SerializedName("online")
    var online: Boolean? = null

    /**
     * A nested JSON object parsed into WiFiNetworkDto; it is null when the key is missing.
     */
    @SerializedName("wifi")
    var wifi: WiFiNetworkDto? = null

    @SerializedName("camera_model__name")
    var modelName: String? = null

    @SerializedName("network_type")
    var networkType: String? = null

    @SerializedName("connected")
    var connected: Boolean? = null

    @SerializedName("mode")
    var mode: String? = null

    @SerializedName("tariff__name")
    var tariffName: String? = null

    @SerializedName("rotation")
    var rotation: Boolean? = null

    @SerializedName("id")
    var id: Int? = null

    /**
     * snapshot is kept as the raw string; no decoding or URL handling happens here.
     */
    @SerializedName("snapshot")
    var snapshot: String? = null

    @SerializedName("push_notification_enabled")
    var pushEnabled: Boolean? = null

    /**
     * Lists every field, and wifi is printed through its own toString.
     */
    override fun toString(): String {
        return "CameraInfoDto(tariffId=$tariffId, name=$name, objectId=$objectId, facilityName=$facilityName, " +
                "facilityUniqueNumber=$facilityUniqueNumber, online=$online, wifi=$wifi, modelName=$modelName, " +
                "networkType=$networkType, connected=$connected, mode=$mode, tariffName=$tariffName, rotation=$rotation, " +
                "id=$id, snapshot=$snapshot, pushEnabled=$pushEnabled)"
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. A new field
     * must be added here and in hashCode together, or equal instances could hash differently.
     */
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

    /**
     * Null fields contribute 0 at their step. Each step multiplies the running value by 31 and
     * adds the next hash, and Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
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
