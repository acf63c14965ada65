/*
 * Enum of attachment methods; each SerializedName key equals its value, so Gson input and toString
 * output use the same short code.
 */
package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName

enum class AttachmentMethodType(val value: String) {
    @SerializedName("qr")
    QR_CODE("qr"),          // qr-code
    @SerializedName("wps")
    WPS("wps"),             // Wi-Fi Protected Setup
    @SerializedName("mac")
    MAC_ADDRESS("mac"),     // MAC address
    @SerializedName("sn")
    SERIAL_NUMBER("sn");    // Serial number

    /**
     * Returns the wire code, for example "qr" for QR_CODE, instead of the constant name.
     */
    override fun toString(): String = value
}
