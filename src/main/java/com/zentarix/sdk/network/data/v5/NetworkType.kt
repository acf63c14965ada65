package com.zentarix.sdk.network.data.v5

import com.google.gson.annotations.SerializedName as b_2

/**
 * Type of network connection.
 */
enum class NetworkType {

    /**
     * Serialized names differ from constant names; ETHERNET is "eth" on the wire.
     */
    @b_2("eth")
    ETHERNET,

    @b_2("wifi")
    WIFI,

    @b_2("mobile")
    MOBILE,

    @b_2("unknown")
    UNKNOWN
}
