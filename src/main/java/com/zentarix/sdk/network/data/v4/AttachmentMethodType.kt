package com.zentarix.sdk.network.data.v4

import com.google.gson.annotations.SerializedName as b_2

enum class AttachmentMethodType(val value: String) {
    @b_2("qr")
    QR_CODE("qr"),          // qr-code
    @b_2("wps")
    WPS("wps"),             // Wi-Fi Protected Setup
    @b_2("mac")
    MAC_ADDRESS("mac"),     // MAC address
    @b_2("sn")
    SERIAL_NUMBER("sn");    // Serial number

    /**
     * toString gives the wire code, so QR_CODE prints as "qr", matching its annotation.
     */
    override fun toString(): String = value
}
