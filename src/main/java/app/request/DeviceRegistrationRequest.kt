/*
 * Gson request body that describes a device for registration; the four string fields may be null,
 * while active must always be given.
 */
package app.request

import com.google.gson.annotations.SerializedName as JsonName

class DeviceRegistrationRequest(
    @JsonName("name") private val name: String?,
    @JsonName("type") private val type: String?,
    @JsonName("device_id") private val deviceId: String?,
    @JsonName("registration_id") private val registrationId: String?,
    @JsonName("active") private val active: Boolean
)
