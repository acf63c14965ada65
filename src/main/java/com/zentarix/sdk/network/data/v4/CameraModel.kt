/*
 * Holds one camera model read from JSON by Gson. The raw scheme objects and the form factor stay
 * private. Callers get a filtered scheme list instead, which is rebuilt on each access and not
 * cached, and a getter with a default.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

data class CameraModel(
    val id: String,
    val name: String,
    @SerializedName("vendor_id")
    val vendorId: String,
    @SerializedName("popular")
    val isPopular: Boolean,
    @SerializedName("connection_schemes")
    private val connectionSchemesHolder: List<ConnectionSchemeObject>,
    @SerializedName("attachment_methods")
    val attachmentMethods: List<AttachmentMethod>?,
    @SerializedName("form_factor")
    private val formFactor: CameraFormFactor?,
    @SerializedName("5ghz")
    val is5ghzWifiAvailable: Boolean
) {
    // Schemes this client does not recognize are skipped
    val connectionSchemes: List<ConnectionScheme>
        get() = connectionSchemesHolder
            .map { ConnectionScheme.fromString(it.id) }
            .filter { it != ConnectionScheme.UNKNOWN }

    /**
     * A form factor missing from the JSON falls back to HOME.
     */
    fun getFormFactor(): CameraFormFactor = formFactor ?: CameraFormFactor.HOME
}
