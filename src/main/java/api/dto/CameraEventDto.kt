/*
 * Holds one camera event as Gson reads it from the JSON keys id, event_type and dt, with dt kept
 * as a raw string. equals and hashCode are value-based over all three fields.
 */
package api.dto

import com.google.gson.annotations.SerializedName

class CameraEventDto {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("event_type")
    var type: String? = null

    @SerializedName("dt")
    var date: String? = null

    override fun toString(): String {
        return "CameraEventDto(id=$id, type=$type, date=$date)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraEventDto) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        // Calling hashCode on a nullable value gives 0 for null, so an instance with every field
        // unset hashes to 0. Fields are folded in the same order that equals compares them.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }
}
