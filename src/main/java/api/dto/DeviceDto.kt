/*
 * Models a device record read by Gson; each SerializedName maps a snake_case key such as
 * registration_id onto a camelCase property.
 */
package api.dto

import com.google.gson.annotations.SerializedName

data class DeviceDto(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("registration_id")
    var registrationId: String?,
    @SerializedName("device_id")
    var deviceId: String?,
    @SerializedName("active")
    var active: Boolean?,
    @SerializedName("date_created")
    var dateCreated: String?,
    @SerializedName("type")
    var type: String?
)
